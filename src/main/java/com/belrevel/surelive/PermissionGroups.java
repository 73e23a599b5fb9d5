package com.belrevel.surelive;

import android.Manifest;

/**
 * The permissions a room asks together: a voice seat needs the microphone, a video seat the camera as well.
 */
public class PermissionGroups {
    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    public static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
}
