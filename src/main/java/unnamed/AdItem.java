package unnamed;

/**
 * One banner source of an AdConfig: its type (an AdType name), its show rate in percent (100 by
 * default: always tried), and for the local ad the image and click addresses. Only a remote config
 * would set the addresses; none is served, so they stay empty.
 */
public class AdItem {

    private String type = "";
    private int rate = 100;
    private String imageUrl = "";
    private String clickUrl = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
