/*
 * Builds the lists of image filters, overlays and adjustment tools that the editor offers. Each
 * entry carries an asset path or icon, a label, an id, a FilterType and, for some entries, a
 * LOCK_WATCHADVIDEO lock. FilterBuilder, reached through the static builder field, fills flat
 * lists kept in the static fields of FilterLists, and also builds fresh lists of FilterGroup
 * objects for grouped browsing. Most flat builders fill their list once and return the cached list
 * on later calls, while the light leak and lookup builders clear and refill theirs on every call.
 * Every builder except the adjustment one reads PurchaseUnlocker.isAllLocked when it builds, and
 * only when that returns false are the later items of a section locked.
 */
package unnamed;

import android.graphics.Color;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;

import java.util.ArrayList;

import galdevio.camera.com.commonlib.BaseApplication;

/**
 * Holds the one shared FilterBuilder and the nested FilterLists store; the class has no instance
 * state of its own.
 */
public final class FilterCatalog {
    /**
     * Created once by the static initializer below, so every caller shares one FilterBuilder. The
     * builder has no fields, so all its results live in FilterLists or in the lists it returns.
     */
    public static final FilterBuilder builder;

   static {
      builder = new FilterBuilder();
   }

   /**
    * Stateless factory. Each method either fills one of the static lists in FilterLists and
    * returns that same list object, or returns a new list of FilterGroup objects that it does not
    * keep.
    */
   public static final class FilterBuilder {
      public FilterBuilder() {
      }

        /**
         * Rebuilds the shared light leak list from scratch on every call: an ORI entry, then four
         * sections of 11, 10, 13 and 10 overlays from the lightleak asset folder. With
         * showGroupHeader true a FilterHeader precedes each section, giving 49 items; with it
         * false the list holds 45. Because the list is refilled each time, lock flags follow the
         * purchase state at the moment of the call.
         */
        public final ArrayList<FilterItem> buildLightLeakFilters(boolean showGroupHeader) {
            // Clearing rather than replacing keeps the same ArrayList object, so a reference
            // obtained earlier from this method or from FilterLists stays valid and shows the new
            // contents.
            FilterLists.instance.getLightLeakFilters().clear();
            // Without a purchase, the later items of each group need a rewarded video
            boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
            // The ORI entry has an empty path and no asset URL and uses a drawable icon instead of
            // an image; it always sits at index 0.
            LightLeakFilter original = new LightLeakFilter();
            original.path = "";
            original.iconRes = R.drawable.lorigin;
            original.label = "ORI";
            original.type = FilterType.LightLeak;
            FilterLists.instance.getLightLeakFilters().add(original);
            // The header object is created even when showGroupHeader is false, and in that case it
            // is never added.
            FilterItem header = new FilterHeader();
            if (showGroupHeader) {
                header.title = "Normal";
                FilterLists.instance.getLightLeakFilters().add(header);
            }

            // First section, Normal 1 to Normal 11. The i > 8 check locks Normal 9, 10 and 11 when
            // lockPremium holds.
            for (int i = 1; i <= 11; i++) {
                LightLeakFilter filter = new LightLeakFilter();
                filter.filterId = "lightleaknewfilter_" + i;
                filter.path = "lightleak/lightleak_normal" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/lightleak/lightleak_normal" + i + ".jpg";
                filter.label = "Normal " + i;
                filter.type = FilterType.LightLeak;
                if (i > 8 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }

                FilterLists.instance.getLightLeakFilters().add(filter);
            }

            // Each later section gets a fresh FilterHeader, so the headers in the list are
            // separate objects, each with its own title.
            if (showGroupHeader) {
                header = new FilterHeader();
                header.title = "New";
                FilterLists.instance.getLightLeakFilters().add(header);
            }

            // Second section, New 1 to New 10, with New 6 to New 10 locked when lockPremium holds.
            for (int i = 1; i <= 10; i++) {
                LightLeakFilter filter = new LightLeakFilter();
                filter.filterId = "lightleaknewfilter_" + i;
                filter.path = "lightleak/lightleak_new" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/lightleak/lightleak_new" + i + ".jpg";
                filter.label = "New " + i;
                filter.type = FilterType.LightLeak;
                if (i > 5 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }

                FilterLists.instance.getLightLeakFilters().add(filter);
            }

            if (showGroupHeader) {
                header = new FilterHeader();
                header.title = "Model";
                FilterLists.instance.getLightLeakFilters().add(header);
            }

            // Third section has 13 items. The i > 5 check locks Model 6 through Model 13, eight
            // items in all.
            for (int i = 1; i <= 13; i++) {
                LightLeakFilter filter = new LightLeakFilter();
                filter.filterId = "lightleakmodelfilter_" + i;
                filter.path = "lightleak/lightleak_model" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/lightleak/lightleak_model" + i + ".jpg";
                filter.label = "Model " + i;
                filter.type = FilterType.LightLeak;
                if (i > 5 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }

                FilterLists.instance.getLightLeakFilters().add(filter);
            }

            if (showGroupHeader) {
                header = new FilterHeader();
                header.title = "Side";
                FilterLists.instance.getLightLeakFilters().add(header);
            }

            // Fourth section, Side 1 to Side 10, locks Side 6 to Side 10 under the same i > 5
            // rule.
            for (int i = 1; i <= 10; i++) {
                LightLeakFilter filter = new LightLeakFilter();
                filter.filterId = "lightleakmodelfilter_" + i;
                filter.path = "lightleak/lightleak_side" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/lightleak/lightleak_side" + i + ".jpg";
                filter.label = "Side " + i;
                filter.type = FilterType.LightLeak;
                if (i > 5 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }

                FilterLists.instance.getLightLeakFilters().add(filter);
            }

            // Returns the shared list itself, not a copy, so changes the caller makes also change
            // what FilterLists holds.
            return FilterLists.instance.getLightLeakFilters();
        }

        /**
         * Builds a new list of five FilterGroup objects on each call and stores none of it in
         * FilterLists. The first four are light leak groups using the same assets, ids and lock
         * thresholds as the flat sections, but with short labels such as N 1 or M 1. The fifth is
         * a DUST group of Grain filters. Each group takes its previewList from its second filter,
         * is marked hasPreview, and gets a group-level LOCK_WATCHADVIDEO whatever lockPremium is.
         */
        public final ArrayList<FilterGroupBase> buildLightLeakGroups() {
            boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
            ArrayList<FilterGroupBase> filterGroups = new ArrayList<>();
            FilterGroup normalGroup = new FilterGroup();
            normalGroup.groupType = FilterType.LightLeak;
            // bigImagePath is a relative asset path, and sourceType is set to ASSET for every
            // group built here.
            normalGroup.label = "LIGHT LEAK(NORMAL)";
            normalGroup.bigImagePath = "kodacam/bigimage_lightleak_normal.jpg";
            normalGroup.sourceType = SourceType.ASSET;
            for (int i = 1; i <= 11; i++) {
                LightLeakFilter filter = new LightLeakFilter();
                filter.filterId = "lightleaknewfilter_" + i;
                filter.path = "lightleak/lightleak_normal" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/lightleak/lightleak_normal" + i + ".jpg";
                filter.label = "N " + i;
                filter.type = FilterType.LightLeak;
                if (i > 8 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }

                normalGroup.filters.add(filter);
            }

            // The group preview comes from its second filter
            normalGroup.previewList = normalGroup.filters.get(1).getPreviewList();
            // The group lock is set unconditionally, unlike the per-filter locks, which depend on
            // lockPremium.
            normalGroup.lockType = LockType.LOCK_WATCHADVIDEO;
            normalGroup.hasPreview = true;
            filterGroups.add(normalGroup);

            // Same pattern as the first group, with ten filters; i > 5 locks N 6 to N 10 when
            // lockPremium holds.
            FilterGroup newGroup = new FilterGroup();
            newGroup.groupType = FilterType.LightLeak;
            newGroup.label = "LIGHT LEAK(NEW)";
            newGroup.bigImagePath = "kodacam/bigimage_lightleak_new.jpg";
            newGroup.sourceType = SourceType.ASSET;
            for (int i = 1; i <= 10; i++) {
                LightLeakFilter filter = new LightLeakFilter();
                filter.filterId = "lightleaknewfilter_" + i;
                filter.path = "lightleak/lightleak_new" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/lightleak/lightleak_new" + i + ".jpg";
                filter.label = "N " + i;
                filter.type = FilterType.LightLeak;
                if (i > 5 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }

                newGroup.filters.add(filter);
            }

            newGroup.previewList = newGroup.filters.get(1).getPreviewList();
            newGroup.lockType = LockType.LOCK_WATCHADVIDEO;
            newGroup.hasPreview = true;
            filterGroups.add(newGroup);

            // Thirteen filters labelled M 1 to M 13. M 6 onward are locked when lockPremium holds,
            // the same eight items as the flat Model section.
            FilterGroup modelGroup = new FilterGroup();
            modelGroup.groupType = FilterType.LightLeak;
            modelGroup.label = "LIGHT LEAK(MODEL)";
            modelGroup.bigImagePath = "kodacam/bigimage_lightleak_model.jpg";
            modelGroup.sourceType = SourceType.ASSET;
            for (int i = 1; i <= 13; i++) {
                LightLeakFilter filter = new LightLeakFilter();
                filter.filterId = "lightleakmodelfilter_" + i;
                filter.path = "lightleak/lightleak_model" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/lightleak/lightleak_model" + i + ".jpg";
                filter.label = "M " + i;
                filter.type = FilterType.LightLeak;
                if (i > 5 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }

                modelGroup.filters.add(filter);
            }

            modelGroup.previewList = modelGroup.filters.get(1).getPreviewList();
            modelGroup.lockType = LockType.LOCK_WATCHADVIDEO;
            modelGroup.hasPreview = true;
            filterGroups.add(modelGroup);

            // Ten filters labelled S 1 to S 10, locked from S 6 when lockPremium holds.
            FilterGroup sideGroup = new FilterGroup();
            sideGroup.groupType = FilterType.LightLeak;
            sideGroup.label = "LIGHT LEAK(SIDE)";
            sideGroup.bigImagePath = "kodacam/bigimage_lightleak_side.jpg";
            sideGroup.sourceType = SourceType.ASSET;
            for (int i = 1; i <= 10; i++) {
                LightLeakFilter filter = new LightLeakFilter();
                filter.filterId = "lightleakmodelfilter_" + i;
                filter.path = "lightleak/lightleak_side" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/lightleak/lightleak_side" + i + ".jpg";
                filter.label = "S " + i;
                filter.type = FilterType.LightLeak;
                if (i > 5 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }

                sideGroup.filters.add(filter);
            }

            sideGroup.previewList = sideGroup.filters.get(1).getPreviewList();
            sideGroup.lockType = LockType.LOCK_WATCHADVIDEO;
            sideGroup.hasPreview = true;
            filterGroups.add(sideGroup);
            // The side group's preview list is registered with FilterManager after the group is
            // already in the result list. The normal, new and model groups are not registered in
            // this method.
            FilterManager.getInstance().register(sideGroup.previewList);
            // The fifth group switches to Grain filters from the dust asset folder, so its
            // groupType differs from the four groups before it.
            FilterGroup dustGroup = new FilterGroup();
            dustGroup.groupType = FilterType.Grain;
            dustGroup.label = "DUST";
            dustGroup.bigImagePath = "kodacam/bigimage_lightleak_dust.jpg";
            dustGroup.sourceType = SourceType.ASSET;
            for (int i = 1; i <= 21; i++) {
                GrainFilter filter = new GrainFilter();
                filter.filterId = "dustfilter_" + i;
                filter.path = "dust/dust_" + i + ".jpg";
                filter.assetUrl = "file:///android_asset/dust/dust_" + i + ".jpg";
                filter.label = "D " + i;
                filter.type = FilterType.Grain;
                dustGroup.filters.add(filter);
                // The lock is set after the filter has been added, which still takes effect
                // because the list holds a reference to the same object. With i > 15, D 16 to D 21
                // are locked here, whereas buildDustFilters locks D 11 to D 21.
                if (i > 15 && lockPremium) {
                    filter.lockType = LockType.LOCK_WATCHADVIDEO;
                }
            }

            dustGroup.previewList = dustGroup.filters.get(1).getPreviewList();
            dustGroup.lockType = LockType.LOCK_WATCHADVIDEO;
            dustGroup.hasPreview = true;
            filterGroups.add(dustGroup);
            // The dust group's previews are registered too, so two of the five returned groups
            // have registered preview lists.
            FilterManager.getInstance().register(dustGroup.previewList);
            return filterGroups;
        }

      /**
       * Fills the shared gradient list only when it is empty and otherwise returns it untouched,
       * so the lock flags reflect the purchase state at the call that built it. A filled list
       * holds an ORI entry followed by 23 PNG gradients, 24 items in all, with no headers.
       */
      public final ArrayList<FilterItem> buildGradientFilters() {
         if (FilterLists.instance.getGradientFilters().size() > 0) {
            return FilterLists.instance.getGradientFilters();
         } else {
            GradientFilter original = new GradientFilter();
            original.iconRes = R.drawable.lorigin;
            original.label = "ORI";
            original.path = "";
            original.type = FilterType.Gradient;
            FilterLists.instance.getGradientFilters().add(original);
            // The loop starts at 0, unlike the light leak loops, so labels and files run from G 0
            // with gradient0.png to G 22 with gradient22.png.
            for (int i = 0; i <= 22; i++) {
               GradientFilter filter = new GradientFilter();
               filter.assetUrl = "file:///android_asset/gradient/gradient" + i + ".png";
               filter.label = "G " + i;
               filter.filterId = "GRADIENT filter " + i;
               filter.path = "gradient/gradient" + i + ".png";
               filter.type = FilterType.Gradient;
               FilterLists.instance.getGradientFilters().add(filter);
            }

            // The last 11 gradients are premium
            boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
            // Worked through: size is 24, so last is 23 and the loop starts at 24 - 11 = 13,
            // locking indexes 13 to 23. Those hold G 12 to G 22; the ORI entry at index 0 is why
            // index and label differ by one.
            int last = FilterLists.instance.getGradientFilters().size() - 1;
            // The start index is derived from the list size, so the final eleven items are covered
            // however many gradients the loop above adds. The list must hold at least eleven
            // items, or get(i) with a negative i throws IndexOutOfBoundsException.
            for (int i = FilterLists.instance.getGradientFilters().size() - 11; i <= last; i++) {
               FilterBase item = FilterLists.instance.getGradientFilters().get(i);
               if (lockPremium) {
                  item.lockType = LockType.LOCK_WATCHADVIDEO;
               }
            }

            return FilterLists.instance.getGradientFilters();
         }
      }

      /**
       * Builds the flat dust list once, like the gradient builder: an ORI Grain entry plus D 1 to
       * D 21 from the dust asset folder, 22 items. A non-empty list is returned as is, without
       * reading the purchase state again.
       */
      public final ArrayList<FilterItem> buildDustFilters() {
         if (FilterLists.instance.getDustFilters().size() > 0) {
            return FilterLists.instance.getDustFilters();
         } else {
            // A new ArrayList replaces the stored one before filling. A reference to the earlier
            // empty list, taken from getDustFilters before this call, does not see the new items.
            FilterLists.instance.setDustFilters(new ArrayList<FilterItem>());
            GrainFilter original = new GrainFilter();
            original.path = "";
            original.iconRes = R.drawable.lorigin;
            original.label = "ORI";
            original.type = FilterType.Grain;
            FilterLists.instance.getDustFilters().add(original);
            for (int i = 1; i <= 21; i++) {
               GrainFilter filter = new GrainFilter();
               filter.filterId = "dustfilter_" + i;
               filter.path = "dust/dust_" + i + ".jpg";
               filter.assetUrl = "file:///android_asset/dust/dust_" + i + ".jpg";
               filter.label = "D " + i;
               filter.type = FilterType.Grain;
               FilterLists.instance.getDustFilters().add(filter);
            }

            // The last 11 dust filters are premium
            boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
            // Worked through: size 22 gives last 21 and a start of 11, so indexes 11 to 21, which
            // hold D 11 to D 21, are locked when lockPremium holds.
            int last = FilterLists.instance.getDustFilters().size() - 1;
            for (int i = FilterLists.instance.getDustFilters().size() - 11; i <= last; i++) {
               FilterBase item = FilterLists.instance.getDustFilters().get(i);
               if (lockPremium) {
                  item.lockType = LockType.LOCK_WATCHADVIDEO;
               }
            }

            return FilterLists.instance.getDustFilters();
         }
      }

      /**
       * Builds the colour swatch list once: a white ORI swatch, then nine FilterHeader rows, each
       * followed by a run of ColorFilter swatches, for 52 swatches and 61 items in total. A second
       * pass then numbers the swatches, gives each non-ORI swatch a background resource chosen by
       * its header section, and locks the swatches near the end. A non-empty list is returned
       * unchanged.
       */
      public final ArrayList<FilterItem> buildColorFilters() {
         if (FilterLists.instance.getColorFilters().size() > 0) {
            return FilterLists.instance.getColorFilters();
         } else {
            // The first swatch is flagged isOriginal, and it is the only swatch the pass below
            // skips when assigning a background.
            ColorFilter color = new ColorFilter();
            color.setColor(Color.WHITE);
            color.isOriginal = true;
            FilterLists.instance.getColorFilters().add(color);
            // Header titles are plain strings such as 2, 3 or 4 and are kept as given. The pass
            // below counts headers by position, not by title.
            FilterItem header = new FilterHeader();
            header.title = "2";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(0, 0, 0));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(253, 215, 207));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(246, 171, 161));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(233, 94, 103));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(199, 54, 74));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(201, 32, 45));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(249, 22, 40));
            FilterLists.instance.getColorFilters().add(color);
            header = new FilterHeader();
            header.title = "2";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(255, 240, 206));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(251, 225, 128));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(240, 174, 103));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(248, 127, 78));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(233, 67, 45));
            FilterLists.instance.getColorFilters().add(color);
            header = new FilterHeader();
            header.title = "3";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(255, 241, 242));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(253, 225, 227));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(251, 166, 186));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(251, 108, 159));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(246, 55, 123));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(231, 213, 230));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(251, 166, 186));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(251, 108, 159));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(246, 55, 123));
            FilterLists.instance.getColorFilters().add(color);
            header = new FilterHeader();
            header.title = "2";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(231, 213, 230));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(183, 106, 172));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(161, 65, 140));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(99, 44, 137));
            FilterLists.instance.getColorFilters().add(color);
            header = new FilterHeader();
            header.title = "4";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(156, 211, 245));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(133, 175, 230));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(47, 101, 164));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(21, 52, 133));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(24, 35, 126));
            FilterLists.instance.getColorFilters().add(color);
            header = new FilterHeader();
            header.title = "2";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(169, 231, 245));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(131, 227, 250));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(42, 177, 205));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(34, 141, 188));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(19, 71, 123));
            FilterLists.instance.getColorFilters().add(color);
            header = new FilterHeader();
            header.title = "2";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(222, 239, 233));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(180, 208, 196));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(85, 174, 158));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(45, 136, 123));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(27, 101, 79));
            FilterLists.instance.getColorFilters().add(color);
            header = new FilterHeader();
            header.title = "2";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(211, 227, 172));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(172, 204, 141));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(164, 173, 74));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(110, 128, 54));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(56, 96, 53));
            FilterLists.instance.getColorFilters().add(color);
            header = new FilterHeader();
            header.title = "2";
            FilterLists.instance.getColorFilters().add(header);
            color = new ColorFilter();
            color.setColor(Color.rgb(228, 216, 194));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(212, 194, 151));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(161, 129, 95));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(113, 70, 51));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            color.setColor(Color.rgb(62, 49, 43));
            FilterLists.instance.getColorFilters().add(color);
            color = new ColorFilter();
            // This last swatch is given as a packed int rather than through Color.rgb, and it
            // belongs to the final section.
            color.setColor(-7591694);
            FilterLists.instance.getColorFilters().add(color);

            boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
            // Counts the headers passed so far; picks the background of the colors that follow
            int headerIndex = -1;
            // colorIndex counts only ColorFilter items, so ids skip the headers. The white ORI
            // swatch becomes color filter 0, the first swatch after the first header becomes color
            // filter 1, and the last swatch becomes color filter 51.
            int colorIndex = 0;
            // size is 61 for the list built above and does not change during the pass, since the
            // pass only edits items.
            int size = FilterLists.instance.getColorFilters().size();
            for (int i = 0; i < size; i++) {
               FilterItem item = FilterLists.instance.getColorFilters().get(i);
               if (item instanceof ColorFilter) {
                  item.filterId = "color filter " + colorIndex;
                  item.label = "Color " + colorIndex;
                  // Index 0 is the ORI swatch and is left without bgColorRes. headerIndex is still
                  // -1 there, and in Java -1 % 4 is -1, which would match no branch anyway.
                  if (i != 0) {
                     // headerIndex % 4 cycles through four backgrounds by section. Swatches after
                     // the first header (headerIndex 0) get salmon, after the second skyblue,
                     // after the third tomato, after the fourth blue_l, and the fifth header
                     // (headerIndex 4) starts again at salmon.
                     int background = headerIndex % 4;
                     if (background == 0) {
                        item.bgColorRes = R.color.bgcolor_salmon;
                     } else if (background == 1) {
                        item.bgColorRes = R.color.bgcolor_skyblue;
                     } else if (background == 2) {
                        item.bgColorRes = R.color.bgcolor_tomato;
                     } else if (background == 3) {
                        item.bgColorRes = R.color.bgcolor_blue_l;
                     }
                  }

                  // Worked through with size 61: size - 33 is 28, so swatches at index 29 and
                  // beyond are locked when lockPremium holds. That is 27 of the 52 swatches,
                  // starting with the last swatch of the fourth section. Headers in that range are
                  // untouched because this branch runs only for ColorFilter items.
                  if (i > FilterLists.instance.getColorFilters().size() - 33 && lockPremium) {
                     item.lockType = LockType.LOCK_WATCHADVIDEO;
                  }

                  ++colorIndex;
               } else {
                  // Each header advances headerIndex, so the swatches after it pick the next
                  // background in the cycle.
                  ++headerIndex;
               }
            }

            return FilterLists.instance.getColorFilters();
         }
      }

      /**
       * Clears and refills both the shared lookup filter list and the shared header list on every
       * call. After an ORI entry come nine sections of lookup filters from the lookup asset
       * folder, 100 filters in all. Each section is preceded by a FilterHeader that always goes
       * into the header list, and into the filter list only when showGroupHeader is true. The
       * filter list therefore holds 110 items with headers and 101 without.
       */
      public final ArrayList<FilterItem> buildLookupFilters(boolean showGroupHeader) {
         FilterLists.instance.getLookupFilters().clear();
         FilterLists.instance.getLookupHeaders().clear();
         boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
         LookupFilter original = new LookupFilter();
         original.path = "";
         original.iconRes = R.drawable.icon_origin_pro;
         original.label = "ORI";
         original.type = FilterType.FILTER_LOOKUP;
         FilterLists.instance.getLookupFilters().add(original);
         FilterHeader header = new FilterHeader();
         header.title = "FILM";
         // The header list receives every section header whatever showGroupHeader is, so it always
         // holds nine entries after this method. When headers are shown, the same FilterHeader
         // object sits in both lists.
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         // First section, FILM 1 to FILM 15; i > 8 locks FILM 9 to FILM 15 when lockPremium holds.
         for (int i = 1; i <= 15; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookup_PRO_" + i;
            filter.path = "lookup/lookup_pro" + i + ".jpg";
            // Every lookup filter gets an empty assetUrl, unlike the light leak entries; only the
            // relative path names the file.
            filter.assetUrl = "";
            filter.label = "FILM " + i;
            filter.iconRes = R.drawable.icon_origin_pro;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 8 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         header = new FilterHeader();
         header.title = "FUJI";
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         // Second section of 13 filters with its own icon; items 9 to 13, five in all, are locked
         // when lockPremium holds.
         for (int i = 1; i <= 13; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookup_fuji_" + i;
            filter.path = "lookup/lookup_fuji" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "FUJI " + i;
            filter.iconRes = R.drawable.icon_origin_fuji;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 8 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         header = new FilterHeader();
         header.title = "MOOD";
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         // MOOD section of ten uses the lower i > 6 threshold, so MOOD 7 to MOOD 10 are locked.
         for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookup_Mood_" + i;
            filter.path = "lookup/lookup_mood" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "MOOD " + i;
            filter.iconRes = R.drawable.icon_origin_mood;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 6 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         header = new FilterHeader();
         header.title = "KODAK";
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         // Nine filters, locked from item 7, which makes three locked items.
         for (int i = 1; i <= 9; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookup_kodak_" + i;
            filter.path = "lookup/lookup_kodak" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "KODAK " + i;
            filter.iconRes = R.drawable.icon_origin_kodak;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 6 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         header = new FilterHeader();
         header.title = "NORMAL";
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         // NORMAL 1 to NORMAL 13, locked from NORMAL 9 when lockPremium holds.
         for (int i = 1; i <= 13; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_normal_" + i;
            filter.path = "lookup/lookup_normal" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "NORMAL " + i;
            filter.iconRes = R.drawable.icon_origin_normal;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 8 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         header = new FilterHeader();
         header.title = "CUBE";
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         // The remaining four sections, CUBE, RETRO, DUOTONE and PALETTE, each hold ten filters
         // and lock items 6 to 10 when lockPremium holds.
         for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_cube_" + i;
            filter.path = "lookup/lookup_cube" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "CUBE " + i;
            filter.iconRes = R.drawable.icon_origin_cube;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 5 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         header = new FilterHeader();
         header.title = "RETRO";
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_retro_" + i;
            filter.path = "lookup/lookup_retro" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "RETRO " + i;
            filter.iconRes = R.drawable.icon_origin_retro;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 5 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         header = new FilterHeader();
         header.title = "DUOTONE";
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_duotone_" + i;
            filter.path = "lookup/lookup_duotone" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "DUOTONE " + i;
            filter.iconRes = R.drawable.icon_origin_duotone;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 5 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         header = new FilterHeader();
         header.title = "PALETTE";
         FilterLists.instance.getLookupHeaders().add(header);
         if (showGroupHeader) {
            FilterLists.instance.getLookupFilters().add(header);
         }

         for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_palette_" + i;
            filter.path = "lookup/lookup_palette" + i + ".jpg";
            filter.iconRes = R.drawable.icon_origin_palette;
            filter.assetUrl = "";
            filter.label = "PALETTE " + i;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 5 && lockPremium) {
               filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            FilterLists.instance.getLookupFilters().add(filter);
         }

         // Returns the shared list object, which the next call to this method or to
         // getLookupFilters clears and refills.
         return FilterLists.instance.getLookupFilters();
      }

      /**
       * Always asks for section headers, so it rebuilds the shared light leak list with 49 items,
       * replacing any list built without headers.
       */
      public final ArrayList<FilterItem> getLightLeakFilters() {
         return buildLightLeakFilters(true);
      }

      /**
       * Rebuilds the lookup lists with headers, leaving 110 items in the filter list and nine in
       * the header list.
       */
      public final ArrayList<FilterItem> getLookupFilters() {
         return buildLookupFilters(true);
      }

      /**
       * Builds the list of twelve ThreeDFilter entries once, with no ORI entry and no headers. The
       * stored list is replaced with a new ArrayList before filling, and the filled list is
       * returned unchanged on later calls.
       */
      public final ArrayList<FilterItem> buildThreeDFilters() {
         if (FilterLists.instance.getThreedFilters().size() > 0) {
            return FilterLists.instance.getThreedFilters();
         } else {
            FilterLists.instance.setThreedFilters(new ArrayList<FilterItem>());
            for (int i = 0; i <= 11; i++) {
               ThreeDFilter filter = new ThreeDFilter();
               filter.label = "3D " + i;
               filter.filterId = "3D filter " + i;
               // index equals the position in the list, 0 to 11, because nothing precedes these
               // entries.
               filter.index = i;
               filter.type = FilterType.ThreeD_Effect;
               filter.iconRes = R.drawable.icon_origin_threed;
               FilterLists.instance.getThreedFilters().add(filter);
            }

            boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
            // Positions to lock when lockPremium holds; with twelve entries these are 3D 3, 3D 5,
            // 3D 7, 3D 10 and 3D 11.
            int[] lockedIndices = new int[]{3, 5, 7, 10, 11};

            for (int index : lockedIndices) {
               // The bound check skips any position past the end, so a shorter list cannot make
               // get throw here.
               if (index < FilterLists.instance.getThreedFilters().size()) {
                  FilterBase item = FilterLists.instance.getThreedFilters().get(index);
                  if (lockPremium) {
                     item.lockType = LockType.LOCK_WATCHADVIDEO;
                  }
               }
            }

            return FilterLists.instance.getThreedFilters();
         }
      }

      /**
       * Builds the mask list once: an ORI entry, a Dark header, eleven dark masks, a Light header
       * and ten light masks, 24 items. The purchase state is read before the cache check but is
       * only used when the list is built.
       */
      public final ArrayList<FilterItem> buildMaskFilters() {
         boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
         if (FilterLists.instance.getMaskFilters().size() > 0) {
            return FilterLists.instance.getMaskFilters();
         } else {
            MaskFilter original = new MaskFilter();
            original.path = "";
            original.iconRes = R.drawable.lorigin;
            original.label = "ORI";
            original.type = FilterType.MASKILTER;
            FilterLists.instance.getMaskFilters().add(original);
            FilterItem header = new FilterHeader();
            header.title = "Dark";
            FilterLists.instance.getMaskFilters().add(header);
            for (int i = 1; i <= 11; i++) {
               MaskFilter filter = new MaskFilter();
               filter.label = "Dk " + i;
               // Ids come from the label, so Dk 3 gets the id Dk 3 filterId; assetUrl is built
               // from path in the same way.
               filter.filterId = filter.label + " filterId";
               // Every mask starts at full opacity, 1.0.
               filter.opacity = 1.0F;
               filter.path = "lomo/mask_dark" + i + ".jpeg";
               filter.assetUrl = "file:///android_asset/" + filter.path;
               // i > 6 locks Dk 7 to Dk 11 here, and the loop below locks Lt 7 to Lt 10 the same
               // way.
               if (i > 6 && lockPremium) {
                  filter.lockType = LockType.LOCK_WATCHADVIDEO;
               }

               FilterLists.instance.getMaskFilters().add(filter);
            }

            header = new FilterHeader();
            header.title = "Light";
            FilterLists.instance.getMaskFilters().add(header);
            for (int i = 1; i <= 10; i++) {
               MaskFilter filter = new MaskFilter();
               filter.label = "Lt " + i;
               filter.filterId = filter.label + " filterId";
               filter.opacity = 1.0F;
               filter.path = "lomo/mask_light" + i + ".jpeg";
               filter.assetUrl = "file:///android_asset/" + filter.path;
               if (i > 6 && lockPremium) {
                  filter.lockType = LockType.LOCK_WATCHADVIDEO;
               }

               FilterLists.instance.getMaskFilters().add(filter);
            }

            return FilterLists.instance.getMaskFilters();
         }
      }

      /**
       * Builds the fixed list of eight adjustment tools once, each an AdjustFilter with an icon, a
       * label and the FilterType it edits. None gets a lockType and no purchase state is read. The
       * returned list keeps the insertion order below.
       */
      public final ArrayList<FilterItem> buildAdjustFilters() {
         if (FilterLists.instance.getAdjFilters().size() > 0) {
            return FilterLists.instance.getAdjFilters();
         } else {
            AdjustFilter adjust = new AdjustFilter();
            adjust.iconRes = R.drawable.tool_btn_vignette;
            adjust.label = "Vignette";
            adjust.type = FilterType.VIGNETTE;
            FilterLists.instance.getAdjFilters().add(adjust);
            adjust = new AdjustFilter();
            adjust.iconRes = R.drawable.tool_btn_contrast;
            adjust.label = "Contrast";
            adjust.type = FilterType.CONTRAST;
            FilterLists.instance.getAdjFilters().add(adjust);
            adjust = new AdjustFilter();
            adjust.iconRes = R.drawable.tool_btn_saturation;
            adjust.label = "Saturation";
            adjust.type = FilterType.SATURATION;
            FilterLists.instance.getAdjFilters().add(adjust);
            adjust = new AdjustFilter();
            adjust.iconRes = R.drawable.tool_btn_warmth;
            adjust.label = "ColorTemp";
            adjust.type = FilterType.Whitebalance_Temp;
            FilterLists.instance.getAdjFilters().add(adjust);
            adjust = new AdjustFilter();
            adjust.iconRes = R.drawable.tool_btn_sharpen;
            adjust.label = "Sharpen";
            adjust.type = FilterType.SHARPEN;
            FilterLists.instance.getAdjFilters().add(adjust);
            // Labels and types do not always share a word; for example, Level is BRIGHTNESS and
            // ColorTemp is Whitebalance_Temp. Code that matches entries should therefore compare
            // type rather than label.
            adjust = new AdjustFilter();
            adjust.iconRes = R.drawable.tool_btn_grain;
            adjust.label = "Level";
            adjust.type = FilterType.BRIGHTNESS;
            FilterLists.instance.getAdjFilters().add(adjust);
            adjust = new AdjustFilter();
            adjust.iconRes = R.drawable.tool_btn_highlight;
            adjust.label = "HUE";
            adjust.type = FilterType.HUE;
            FilterLists.instance.getAdjFilters().add(adjust);
            adjust = new AdjustFilter();
            adjust.iconRes = R.drawable.tool_btn_color;
            adjust.label = "Exposure";
            adjust.type = FilterType.EXPOSURE;
            FilterLists.instance.getAdjFilters().add(adjust);
            return FilterLists.instance.getAdjFilters();
         }
      }

   /**
    * Builds a fresh list of nine FilterGroup objects on each call, one per lookup section of
    * buildLookupFilters, with the same ids, paths, icons and lock thresholds; nothing is stored in
    * FilterLists. The first group is labelled PRO while its filters are labelled FILM. Each group
    * takes its previewList from its second filter and gets a group-level LOCK_WATCHADVIDEO and
    * hasPreview true.
    */
   public final ArrayList<FilterGroupBase> getLookupGroups() {
        ArrayList<FilterGroupBase> filterGroups = new ArrayList<>();
        boolean lockPremium = !PurchaseUnlocker.isAllLocked(BaseApplication.context);
        FilterGroup proGroup = new FilterGroup();
        proGroup.groupType = FilterType.FILTER_LOOKUP;
        proGroup.label = "PRO";
        proGroup.bigImagePath = "kodacam/bigimage_pro.jpg";
        proGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 15; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookup_PRO_" + i;
            filter.path = "lookup/lookup_pro" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "FILM " + i;
            filter.iconRes = R.drawable.icon_origin_pro;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 8 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            proGroup.filters.add(filter);
        }

        // The group preview comes from its second filter
        proGroup.previewList = proGroup.filters.get(1).getPreviewList();
        // As in buildLightLeakGroups, the group lock does not depend on lockPremium.
        proGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        proGroup.hasPreview = true;
        filterGroups.add(proGroup);

        // Thirteen filters with their own icon, locked from item 9 when lockPremium holds.
        FilterGroup fujiGroup = new FilterGroup();
        fujiGroup.groupType = FilterType.FILTER_LOOKUP;
        fujiGroup.label = "FUJI";
        fujiGroup.bigImagePath = "kodacam/bigimage_fuji.jpg";
        fujiGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 13; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookup_fuji_" + i;
            filter.path = "lookup/lookup_fuji" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "FUJI " + i;
            filter.iconRes = R.drawable.icon_origin_fuji;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 8 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            fujiGroup.filters.add(filter);
        }

        fujiGroup.previewList = fujiGroup.filters.get(1).getPreviewList();
        fujiGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        fujiGroup.hasPreview = true;
        filterGroups.add(fujiGroup);

        // MOOD group of ten filters, locked from MOOD 7.
        FilterGroup moodGroup = new FilterGroup();
        moodGroup.groupType = FilterType.FILTER_LOOKUP;
        moodGroup.label = "MOOD";
        moodGroup.bigImagePath = "kodacam/bigimage_mood.jpg";
        moodGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookup_Mood_" + i;
            filter.path = "lookup/lookup_mood" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "MOOD " + i;
            filter.iconRes = R.drawable.icon_origin_mood;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 6 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            moodGroup.filters.add(filter);
        }

        moodGroup.previewList = moodGroup.filters.get(1).getPreviewList();
        moodGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        moodGroup.hasPreview = true;
        filterGroups.add(moodGroup);

        // Nine filters, so get(1) below still finds a second item; locked from item 7.
        FilterGroup kodakGroup = new FilterGroup();
        kodakGroup.groupType = FilterType.FILTER_LOOKUP;
        kodakGroup.label = "KODAK";
        kodakGroup.bigImagePath = "kodacam/bigimage_kodak.jpg";
        kodakGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 9; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookup_kodak_" + i;
            filter.path = "lookup/lookup_kodak" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "KODAK " + i;
            filter.iconRes = R.drawable.icon_origin_kodak;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 6 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            kodakGroup.filters.add(filter);
        }

        kodakGroup.previewList = kodakGroup.filters.get(1).getPreviewList();
        kodakGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        kodakGroup.hasPreview = true;
        filterGroups.add(kodakGroup);

        // NORMAL group of thirteen filters, locked from NORMAL 9.
        FilterGroup normalGroup = new FilterGroup();
        normalGroup.groupType = FilterType.FILTER_LOOKUP;
        normalGroup.label = "NORMAL";
        normalGroup.bigImagePath = "kodacam/bigimage_normal.jpg";
        normalGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 13; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_normal_" + i;
            filter.path = "lookup/lookup_normal" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "NORMAL " + i;
            filter.iconRes = R.drawable.icon_origin_normal;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 8 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            normalGroup.filters.add(filter);
        }

        normalGroup.previewList = normalGroup.filters.get(1).getPreviewList();
        normalGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        normalGroup.hasPreview = true;
        filterGroups.add(normalGroup);

        // The CUBE, RETRO, DUOTONE and PALETTE groups each hold ten filters and lock items 6 to 10
        // when lockPremium holds.
        FilterGroup cubeGroup = new FilterGroup();
        cubeGroup.groupType = FilterType.FILTER_LOOKUP;
        cubeGroup.label = "CUBE";
        cubeGroup.bigImagePath = "kodacam/bigimage_cube.jpg";
        cubeGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_cube_" + i;
            filter.path = "lookup/lookup_cube" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "CUBE " + i;
            filter.iconRes = R.drawable.icon_origin_cube;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 5 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            cubeGroup.filters.add(filter);
        }

        cubeGroup.previewList = cubeGroup.filters.get(1).getPreviewList();
        cubeGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        cubeGroup.hasPreview = true;
        filterGroups.add(cubeGroup);

        FilterGroup retroGroup = new FilterGroup();
        retroGroup.groupType = FilterType.FILTER_LOOKUP;
        retroGroup.label = "RETRO";
        retroGroup.bigImagePath = "kodacam/bigimage_retro.jpg";
        retroGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_retro_" + i;
            filter.path = "lookup/lookup_retro" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "RETRO " + i;
            filter.iconRes = R.drawable.icon_origin_retro;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 5 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            retroGroup.filters.add(filter);
        }

        retroGroup.previewList = retroGroup.filters.get(1).getPreviewList();
        retroGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        retroGroup.hasPreview = true;
        filterGroups.add(retroGroup);

        FilterGroup duotoneGroup = new FilterGroup();
        duotoneGroup.groupType = FilterType.FILTER_LOOKUP;
        duotoneGroup.label = "DUOTONE";
        duotoneGroup.bigImagePath = "kodacam/bigimage_duotone.jpg";
        duotoneGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_duotone_" + i;
            filter.path = "lookup/lookup_duotone" + i + ".jpg";
            filter.assetUrl = "";
            filter.label = "DUOTONE " + i;
            filter.iconRes = R.drawable.icon_origin_duotone;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 5 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            duotoneGroup.filters.add(filter);
        }

        duotoneGroup.previewList = duotoneGroup.filters.get(1).getPreviewList();
        duotoneGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        duotoneGroup.hasPreview = true;
        filterGroups.add(duotoneGroup);

        FilterGroup paletteGroup = new FilterGroup();
        paletteGroup.groupType = FilterType.FILTER_LOOKUP;
        paletteGroup.label = "PALETTE";
        paletteGroup.bigImagePath = "kodacam/bigimage_palette.jpg";
        paletteGroup.sourceType = SourceType.ASSET;
        for (int i = 1; i <= 10; i++) {
            LookupFilter filter = new LookupFilter();
            filter.filterId = "lookupfilter_palette_" + i;
            filter.path = "lookup/lookup_palette" + i + ".jpg";
            filter.iconRes = R.drawable.icon_origin_palette;
            filter.assetUrl = "";
            filter.label = "PALETTE " + i;
            filter.type = FilterType.FILTER_LOOKUP;
            if (i > 5 && lockPremium) {
                filter.lockType = LockType.LOCK_WATCHADVIDEO;
            }

            paletteGroup.filters.add(filter);
        }

        paletteGroup.previewList = paletteGroup.filters.get(1).getPreviewList();
        paletteGroup.lockType = LockType.LOCK_WATCHADVIDEO;
        paletteGroup.hasPreview = true;
        // Only this last group's preview list is registered; the eight groups before it are not
        // passed to FilterManager in this method.
        FilterManager.getInstance().register(paletteGroup.previewList);
        filterGroups.add(paletteGroup);
        return filterGroups;
   }
   }

   /**
    * Holds the shared flat lists that FilterBuilder fills. All lists are static fields, so every
    * FilterLists reference, including instance, reads the same data. The getters return the live
    * lists, not copies, and the two setters swap a list out entirely.
    */
   public static final class FilterLists {
      /**
       * The single instance the builders go through. The fields it reads are static, so the
       * instance itself carries no state.
       */
      public static final FilterLists instance;
      public static ArrayList<FilterItem> lookupFilters;
      /**
       * Section headers for the lookup list, filled by buildLookupFilters whether or not the
       * headers also appear in lookupFilters.
       */
      public static ArrayList<FilterHeader> lookupHeaders;
      public static ArrayList<FilterItem> lightLeakFilters;
      public static ArrayList<FilterItem> dustFilters;
      public static ArrayList<FilterItem> threedFilters;
      public static ArrayList<FilterItem> gradientFilters;
      public static ArrayList<FilterItem> adjFilters;
      public static ArrayList<FilterItem> colorFilters;
      public static ArrayList<FilterItem> maskFilters;

      static {
         // Every list starts empty, which is the condition the builders' cache checks test for.
         // Creating instance before the lists is harmless because the getters read the static
         // fields only when called.
         instance = new FilterLists();
         lookupFilters = new ArrayList<>();
         lookupHeaders = new ArrayList<>();
         lightLeakFilters = new ArrayList<>();
         dustFilters = new ArrayList<>();
         threedFilters = new ArrayList<>();
         gradientFilters = new ArrayList<>();
         adjFilters = new ArrayList<>();
         colorFilters = new ArrayList<>();
         maskFilters = new ArrayList<>();
      }

      /**
       * Replaces the stored list. buildDustFilters calls this before filling, and later calls to
       * getDustFilters return whatever list was passed last.
       */
      public final void setDustFilters(ArrayList<FilterItem> items) {
         dustFilters = items;
      }

      /**
       * Same for the 3D list; buildThreeDFilters calls this before it fills the list.
       */
      public final void setThreedFilters(ArrayList<FilterItem> items) {
         threedFilters = items;
      }

      /**
       * Returns the live list; an empty result means buildDustFilters has not filled it yet.
       */
      public final ArrayList<FilterItem> getDustFilters() {
         return dustFilters;
      }

      /**
       * Returns the live gradient list; buildGradientFilters treats a non-empty result as already
       * built.
       */
      public final ArrayList<FilterItem> getGradientFilters() {
         return gradientFilters;
      }

      public final ArrayList<FilterItem> getLightLeakFilters() {
         return lightLeakFilters;
      }

      public final ArrayList<FilterItem> getLookupFilters() {
         return lookupFilters;
      }

      /**
       * Holds nine headers after any call to buildLookupFilters and is empty before the first one.
       */
      public final ArrayList<FilterHeader> getLookupHeaders() {
         return lookupHeaders;
      }

      public final ArrayList<FilterItem> getMaskFilters() {
         return maskFilters;
      }

      public final ArrayList<FilterItem> getThreedFilters() {
         return threedFilters;
      }

      public final ArrayList<FilterItem> getAdjFilters() {
         return adjFilters;
      }

      public final ArrayList<FilterItem> getColorFilters() {
         return colorFilters;
      }
   }
}
