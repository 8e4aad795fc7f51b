/*
 * Checks the rule string FilterConfig builds for the renderer: each active effect adds one "@"
 * rule in a fixed order, effects at zero strength or neutral values are left out, and blend modes
 * cycle through their lists. withLeak gives a config with one light leak set, whose default
 * strength shows as 70 in the output. The last test checks that copyFrom copies deeply, so later
 * changes to the source leave the copy's string unchanged, and that copying a config onto itself
 * changes nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rule string FilterConfig builds for the renderer. */
@RunWith(RobolectricTestRunner.class)
public class FilterConfigTest {
    private static FilterConfig withLeak() {
        FilterConfig config = new FilterConfig();
        config.setLightLeak("lightleak/lightleak_new2.jpg");
        return config;
    }

    @Test
    public void everyEffectTypeWritesItsRuleInOrder() {
        FilterConfig config = withLeak();
        config.setLookup("lookup/lookup_pro1.jpg");
        config.setDust("dust/dust_1.jpg");
        config.setGradient("gradient/gradient0.png");
        config.getFilter(FilterType.Gradient).value = 0.5f;
        config.setColorBlend(233, 94, 103);
        config.setColorReversed(true);
        config.getFilter(FilterType.ColorBlend).value = 1f;
        config.setMask("lomo/mask_dark1.jpeg");
        config.getFilter(FilterType.MASKILTER).value = 0.5f;
        ThreeDFilter threeD = new ThreeDFilter();
        threeD.index = 3;
        config.setThreeD(threeD);
        config.getFilter(FilterType.ThreeD_Effect).value = 0.25f;
        config.getFilter(FilterType.VIGNETTE).value = 0.5f;
        config.getFilter(FilterType.CONTRAST).value = 1.3f;
        // Strengths print as percentages, e.g. gradient 0.5 as 50 and 3D 0.25 as 25, while leak
        // and dust use their defaults (70, 50) since neither is set; contrast prints its raw
        // value. The rule order is fixed regardless of the order of the set calls.
        assertEquals("@adjust lut lookup/lookup_pro1.jpg 100 @adjust contrast 1.3"
                + " @blend screen lightleak/lightleak_new2.jpg 70 @blend screen dust/dust_1.jpg 50"
                + " @blend overlay gradient/gradient0.png 50 @pixblend overlay 233 94 103 255 100"
                + " @krblend multiply lomo/mask_dark1.jpeg 50 @threed 3 25 @vignette 0.5 1", config.buildConfigString());
    }

    @Test
    public void zeroStrengthsOriginalsAndNeutralAdjustmentsAreLeftOut() {
        FilterConfig config = withLeak();
        config.getFilter(FilterType.LightLeak).value = 0f;
        // masks, gradients, colours and 3D start at strength 0
        config.setMask("lomo/mask_light2.jpeg");
        config.setGradient("gradient/gradient3.png");
        config.setColorBlend(1, 2, 3);
        config.setThreeD(new ThreeDFilter());
        // the original lookup ("") takes the lookup away
        config.setLookup("lookup/lookup_fuji1.jpg");
        config.setLookup("");
        // Saturation 1 is neutral and dropped, while the white balance and hue values are not, so
        // only their two rules remain.
        config.getFilter(FilterType.SATURATION).value = 1f;
        config.getFilter(FilterType.Whitebalance_Temp).value = -0.25f;
        config.getFilter(FilterType.HUE).value = 0.1f;
        assertEquals("@adjust whitebalance -0.25 1 @adjust hsl 0.1 0 0", config.buildConfigString());
        // The watermark has no entry in the filter table; it is reached through getWatermark
        // instead.
        assertNull(config.getFilter(FilterType.WATERMARK));
    }

    @Test
    public void colourNotReversedBlendsTheInverseColour() {
        FilterConfig config = new FilterConfig();
        config.setColorBlend(255, 0, 100);
        config.setColorReversed(false);
        config.getFilter(FilterType.ColorBlend).value = 0.4f;
        // Not reversed, each channel is inverted: 255-255=0, 255-0=255, 255-100=155, with alpha
        // 255 and strength 0.4 written as 40.
        assertEquals("@pixblend overlay 0 255 155 255 40", config.buildConfigString());
    }

    @Test
    public void nextCyclesTheBlendModesAndWraps() {
        FilterConfig config = withLeak();
        // The leak starts on SCREEN; one nextLeak moves to LIGHTEN, which also changes the blend
        // word in the rule.
        assertEquals("SCREEN", config.getLightleakTypeName());
        config.nextLeak();
        assertEquals("LIGHTEN", config.getLightleakTypeName());
        assertEquals("@blend lighten lightleak/lightleak_new2.jpg 70", config.buildConfigString());
        // LEAK_MODES.length - 1 further steps complete the cycle and wrap back to SCREEN.
        for (int i = 1; i < FilterConfig.LEAK_MODES.length; i++) {
            config.nextLeak();
        }
        assertEquals("SCREEN", config.getLightleakTypeName());
        config.nextMask();
        config.nextGradient();
        config.nextGradient();
        config.nextColor();
        // From the starting modes seen in the first test (mask multiply, gradient and colour
        // overlay), one or two steps land on these names.
        assertEquals("OVERLAY", config.getMaskTypeName());
        assertEquals("SCREEN", config.getGradientTypeName());
        assertEquals("SOFTLIGHT", config.getColorTypeName());
    }

    @Test
    public void copyFromMakesAnIndependentCopy() {
        FilterConfig original = withLeak();
        original.getWatermark().setImageSize(1000, 800);
        original.getWatermark().setText("03/05/2024");
        original.getWatermark().setColor(0xFF000000);
        original.getWatermark().setFont("Pacifico.ttf");
        original.getWatermark().setScale(2f);
        String before = original.buildConfigString();
        assertEquals("@blend screen lightleak/lightleak_new2.jpg 70"
                + " @watermark 960 760 80 #FF000000 \"Pacifico.ttf\" \"03/05/2024\"", before);
        FilterConfig copy = new FilterConfig();
        copy.copyFrom(original);
        // Copying a config onto itself must leave its string exactly as it was.
        original.copyFrom(original);
        assertEquals(before, original.buildConfigString());

        original.getFilter(FilterType.LightLeak).value = 0.2f;
        original.nextLeak();
        original.setLookup("lookup/lookup_mood1.jpg");
        original.getWatermark().setText("");
        // The copy keeps the old leak strength, mode, lookup and watermark text, so it shares none
        // of these with the original.
        assertEquals(before, copy.buildConfigString());
        // Emptying the watermark text drops the @watermark rule, and a leak strength of 0.2 prints
        // as 20.
        assertEquals("@adjust lut lookup/lookup_mood1.jpg 100 @blend lighten lightleak/lightleak_new2.jpg 20",
                original.buildConfigString());
    }
}
