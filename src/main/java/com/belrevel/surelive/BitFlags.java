/*
 * Defines single-bit long masks, each being 1 shifted left by its own index, for keeping several
 * on/off states in one long value. A state is set with |, cleared with & and the inverted mask,
 * toggled with ^, and tested by checking whether & with its mask is non-zero. The left operand is
 * a long, so masks stay correct above bit 31, where an int shift would wrap.
 */
package com.belrevel.surelive;

/**
 * @描述 按位赋值得状态储存
 * @术语 {1 2 4 8 16 32 64...}
 * 异或:^都不一样为真
 * 并:&都是真才为真
 * 或:|其中有一个为真就为真
 */

public class BitFlags {

    /**
     * Masks combine by |: FLAG_BIT0 | FLAG_BIT2 is 1 + 4 = 5, and (5 & FLAG_BIT2) != 0 reports bit
     * 2 as set.
     */
    public static final long FLAG_BIT0 = 1l << 0L;
    public static final long FLAG_BIT1 = 1l << 1L;
    public static final long FLAG_BIT2 = 1l << 2L;
    public static final long FLAG_BIT3 = 1l << 3L;

    public static final long FLAG_BIT4 = 1l << 4L;
    public static final long FLAG_BIT5 = 1l << 5L;
    public static final long FLAG_BIT6 = 1l << 6L;
    public static final long FLAG_BIT7 = 1l << 7L;

    public static final long FLAG_BIT8 = 1l << 8L;
    public static final long FLAG_BIT9 = 1l << 9L;
    public static final long FLAG_BIT10 = 1l << 10L;
    public static final long FLAG_BIT11 = 1l << 11L;

    public static final long FLAG_BIT12 = 1l << 12L;
    public static final long FLAG_BIT13 = 1l << 13L;

    public static final long FLAG_BIT14 = 1l << 14L;
    public static final long FLAG_BIT15 = 1l << 15L;

    public static final long FLAG_BIT16 = 1l << 16L;
    public static final long FLAG_BIT17 = 1l << 17L;
    public static final long FLAG_BIT18 = 1l << 18L;
    public static final long FLAG_BIT19 = 1l << 19L;
    public static final long FLAG_BIT20 = 1l << 20L;
    public static final long FLAG_BIT21 = 1l << 21L;


    public static final long FLAG_BIT22 = 1l << 22L;

    public static final long FLAG_BIT23 = 1l << 23L;

    public static final long FLAG_BIT24 = 1l << 24L;

    public static final long FLAG_BIT25 = 1l << 25L;
    public static final long FLAG_BIT26 = 1l << 26L;
    public static final long FLAG_BIT27 = 1l << 27L;
    public static final long FLAG_BIT28 = 1l << 28L;
    public static final long FLAG_BIT29 = 1l << 29L;
    public static final long FLAG_BIT30 = 1l << 30L;
    /**
     * As a long shift this is 2147483648; the same shift on the int 1 would give the negative
     * Integer.MIN_VALUE.
     */
    public static final long FLAG_BIT31 = 1L << 31L;

    /**
     * From here on the masks lie outside the int range, so casting a flags value to int loses
     * these bits.
     */
    public static final long FLAG_BIT32 = 1L << 32L;
    public static final long FLAG_BIT33 = 1L << 33L;
    public static final long FLAG_BIT34 = 1L << 34L;
    public static final long FLAG_BIT35 = 1L << 35L;
    public static final long FLAG_BIT36 = 1L << 36L;
    public static final long FLAG_BIT37 = 1L << 37L;
    public static final long FLAG_BIT38 = 1L << 38L;
    public static final long FLAG_BIT39 = 1L << 39L;

    public static final long FLAG_BIT40 = 1L << 40L;
    public static final long FLAG_BIT41 = 1L << 41L;
    public static final long FLAG_BIT42 = 1L << 42L;
    public static final long FLAG_BIT43 = 1L << 43L;

    public static final long FLAG_BIT46 = 1L << 46L;
    public static final long FLAG_BIT47 = 1L << 47L;

}
