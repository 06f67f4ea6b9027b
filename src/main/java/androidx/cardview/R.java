package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {
        /** background color of the CardView */
        public static final int cardBackgroundColor = 0x7f03008b;
        /** corner radius of the CardView */
        public static final int cardCornerRadius = 0x7f03008c;
        /**
         * elevation property for controlling z-axis shadow and also Lollipop's elevation property.
         */
        public static final int cardElevation = 0x7f03008d;
        /**
         * max card elevation allowed for card. CardView will implement this by adding padding, based
         * on how current platform displays shadows.
         */
        public static final int cardMaxElevation = 0x7f03008f;
        /** boolean that controls if CardView should add padding to its content or not. */
        public static final int cardPreventCornerOverlap = 0x7f030090;
        /**
         * Whether CardView adds padding on API >=21 so that it can draw card shadows.
         */
        public static final int cardUseCompatPadding = 0x7f030091;
        public static final int cardViewStyle = 0x7f030092;
        /** Inner padding between the edges of the Card and children of the CardView. */
        public static final int contentPadding = 0x7f030119;
        /**
         * Inner padding between the bottom edge of the Card and children of the CardView.
         *
         * <p>This is ignored if {@code contentPadding} is set.
         */
        public static final int contentPaddingBottom = 0x7f03011a;
        /**
         * Inner padding between the left edge of the Card and children of the CardView.
         *
         * <p>This is ignored if {@code contentPadding} is set.
         */
        public static final int contentPaddingLeft = 0x7f03011c;
        /**
         * Inner padding between the right edge of the Card and children of the CardView.
         *
         * <p>This is ignored if {@code contentPadding} is set.
         */
        public static final int contentPaddingRight = 0x7f03011d;
        /**
         * Inner padding between the top edge of the Card and children of the CardView.
         *
         * <p>This is ignored if {@code contentPadding} is set.
         */
        public static final int contentPaddingTop = 0x7f03011f;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f05002f;
        public static final int cardview_light_background = 0x7f050030;
        public static final int cardview_shadow_end_color = 0x7f050031;
        public static final int cardview_shadow_start_color = 0x7f050032;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f060055;

        public static final int cardview_default_elevation = 0x7f060056;
        public static final int cardview_default_radius = 0x7f060057;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 0x7f12000d;

        public static final int CardView = 0x7f120111;

        /** Dark CardView Theme */
        public static final int CardView_Dark = 0x7f120112;

        /** Light CardView Theme */
        public static final int CardView_Light = 0x7f120113;

        private style() {}
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a CardView.
         *
         * <p>Includes the following declarations:
         *
         * <ul>
         *   <li>{@link androidx.cardview.R.attr#cardBackgroundColor}
         *   <li>{@link androidx.cardview.R.attr#cardCornerRadius}
         *   <li>{@link androidx.cardview.R.attr#cardElevation}
         *   <li>{@link androidx.cardview.R.attr#cardMaxElevation}
         *   <li>{@link androidx.cardview.R.attr#cardPreventCornerOverlap}
         *   <li>{@link androidx.cardview.R.attr#cardUseCompatPadding}
         *   <li>{@link androidx.cardview.R.attr#contentPadding}
         *   <li>{@link androidx.cardview.R.attr#contentPaddingBottom}
         *   <li>{@link androidx.cardview.R.attr#contentPaddingLeft}
         *   <li>{@link androidx.cardview.R.attr#contentPaddingRight}
         *   <li>{@link androidx.cardview.R.attr#contentPaddingTop}
         * </ul>
         *
         * @see #CardView_android_minWidth
         * @see #CardView_android_minHeight
         * @see #CardView_cardBackgroundColor
         * @see #CardView_cardCornerRadius
         * @see #CardView_cardElevation
         * @see #CardView_cardMaxElevation
         * @see #CardView_cardPreventCornerOverlap
         * @see #CardView_cardUseCompatPadding
         * @see #CardView_contentPadding
         * @see #CardView_contentPaddingBottom
         * @see #CardView_contentPaddingLeft
         * @see #CardView_contentPaddingRight
         * @see #CardView_contentPaddingTop
         */
        public static final int[] CardView =
                new int[] {
                        0x0101013f, 0x01010140, 0x7f03008b, 0x7f03008c, 0x7f03008d,
                        0x7f03008f, 0x7f030090, 0x7f030091, 0x7f030119, 0x7f03011a,
                        0x7f03011c, 0x7f03011d, 0x7f03011f
                };
        /**
         * <code>android:minHeight</code>
         *
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight} attribute's value can
         * be found in the {@link #CardView} array.
         *
         * @attr name android:minHeight
         */
        public static final int CardView_android_minHeight = 1;
        /**
         * <code>android:minWidth</code>
         *
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth} attribute's value can
         * be found in the {@link #CardView} array.
         *
         * @attr name android:minWidth
         */
        public static final int CardView_android_minWidth = 0;
        /**
         * <code>cardBackgroundColor</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>background color of the CardView
         *
         * @attr name cardBackgroundColor
         */
        public static final int CardView_cardBackgroundColor = 2;
        /**
         * <code>cardCornerRadius</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>corner radius of the CardView
         *
         * @attr name cardCornerRadius
         */
        public static final int CardView_cardCornerRadius = 3;
        /**
         * <code>cardElevation</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>elevation property for controlling z-axis shadow and also Lollipop's elevation property.
         *
         * @attr name cardElevation
         */
        public static final int CardView_cardElevation = 4;
        /**
         * <code>cardMaxElevation</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>max card elevation allowed for card. CardView will implement this by adding padding, based
         * on how current platform displays shadows.
         *
         * @attr name cardMaxElevation
         */
        public static final int CardView_cardMaxElevation = 5;
        /**
         * <code>cardPreventCornerOverlap</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>boolean that controls if CardView should add padding to its content or not.
         *
         * @attr name cardPreventCornerOverlap
         */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /**
         * <code>cardUseCompatPadding</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>Whether CardView adds padding on API >=21 so that it can draw card shadows.
         *
         * @attr name cardUseCompatPadding
         */
        public static final int CardView_cardUseCompatPadding = 7;
        /**
         * <code>contentPadding</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>Inner padding between the edges of the Card and children of the CardView.
         *
         * @attr name contentPadding
         */
        public static final int CardView_contentPadding = 8;
        /**
         * <code>contentPaddingBottom</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>Inner padding between the bottom edge of the Card and children of the CardView.
         *
         * <p>This is ignored if {@code contentPadding} is set.
         *
         * @attr name contentPaddingBottom
         */
        public static final int CardView_contentPaddingBottom = 9;
        /**
         * <code>contentPaddingLeft</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>Inner padding between the left edge of the Card and children of the CardView.
         *
         * <p>This is ignored if {@code contentPadding} is set.
         *
         * @attr name contentPaddingLeft
         */
        public static final int CardView_contentPaddingLeft = 10;
        /**
         * <code>contentPaddingRight</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>Inner padding between the right edge of the Card and children of the CardView.
         *
         * <p>This is ignored if {@code contentPadding} is set.
         *
         * @attr name contentPaddingRight
         */
        public static final int CardView_contentPaddingRight = 11;
        /**
         * <code>contentPaddingTop</code>
         *
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         * <p>Inner padding between the top edge of the Card and children of the CardView.
         *
         * <p>This is ignored if {@code contentPadding} is set.
         *
         * @attr name contentPaddingTop
         */
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}
    }
}
