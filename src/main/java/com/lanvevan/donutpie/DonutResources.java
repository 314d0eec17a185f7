/*
 * Holds fixed integer identifiers for the donut progress view: its attributes, one color, four
 * option ids, and a styleable attribute array with its index constants. Each nested holder class
 * is static with a private constructor, so its values are read as constants and no instance is
 * ever created.
 */
package com.lanvevan.donutpie;

public final class DonutResources {
    private DonutResources() {}

    /**
     * Attribute identifiers; the values run consecutively from 0x7f04019c to 0x7f0401a5 in
     * declaration order.
     */
    public static final class attr {
        public static final int donut_animateChanges = 0x7f04019c;
        public static final int donut_animationDuration = 0x7f04019d;
        public static final int donut_animationInterpolator = 0x7f04019e;
        public static final int donut_bgLineColor = 0x7f04019f;
        public static final int donut_cap = 0x7f0401a0;
        public static final int donut_direction = 0x7f0401a1;
        public static final int donut_gapAngle = 0x7f0401a2;
        public static final int donut_gapWidth = 0x7f0401a3;
        public static final int donut_strokeCap = 0x7f0401a4;
        public static final int donut_strokeWidth = 0x7f0401a5;

        private attr() {}
    }

    public static final class color {
        public static final int grey = 0x7f060070;

        private color() {}
    }

    public static final class id {
        public static final int anticlockwise = 0x7f0a0061;
        public static final int butt = 0x7f0a0092;
        public static final int clockwise = 0x7f0a00b8;
        public static final int round = 0x7f0a024e;

        private id() {}
    }

    public static final class styleable {
        /**
         * Lists the ten attr values in the same order, so an entry's position matches the index
         * constants below; for example donut_cap is 0x7f0401a0, the fifth entry, at index 4.
         */
        public static final int[] DonutProgressView = {
                0x7f04019c, 0x7f04019d, 0x7f04019e, 0x7f04019f,
                0x7f0401a0, 0x7f0401a1, 0x7f0401a2, 0x7f0401a3,
                0x7f0401a4, 0x7f0401a5
        };
        /**
         * Indices into DonutProgressView; reordering the array without updating these would pair
         * each index with the wrong attribute.
         */
        public static final int DonutProgressView_donut_animateChanges = 0;
        public static final int DonutProgressView_donut_animationDuration = 1;
        public static final int DonutProgressView_donut_animationInterpolator = 2;
        public static final int DonutProgressView_donut_bgLineColor = 3;
        public static final int DonutProgressView_donut_cap = 4;
        public static final int DonutProgressView_donut_direction = 5;
        public static final int DonutProgressView_donut_gapAngle = 6;
        public static final int DonutProgressView_donut_gapWidth = 7;
        public static final int DonutProgressView_donut_strokeCap = 8;
        public static final int DonutProgressView_donut_strokeWidth = 9;

        private styleable() {}
    }
}
