package com.belrevel.surelive;

/**
 * The room screens' animation switch (the room's "开关动画" button): while it is off, gift and
 * enter animations are not played. It is shared by every room screen for the life of the process.
 */
public class AnimConfig {
    public static boolean enabled = true;
}
