/*
 * Holds the app's shared constants: storage paths built from the external storage root, keys and
 * tags for menus, intents and settings, editor limits, and a table of filter rule strings with
 * drawable icons. The paths and arrays are computed once, when the class is first loaded, so a
 * later change to the storage root is not seen. Nothing in this class changes any of these values
 * after that.
 */
package com.ca.photo.live.selfie.utils;

import android.os.Environment;

import com.ca.photo.live.selfie.R;

import java.io.File;

public class Constant {

    public final static String DEV_ID = "Sample Studio";

    public final static String MAIN_DIR_NAME = "SELFIE_CA";
    /**
     * There is no trailing separator here, so paths under it add File.separator themselves.
     * CAMERA_TMP_IMAGE_PATH and TMP_DIR both do this, giving for example <root>/SELFIE_CA/TMP/.
     */
    public final static String MAIN_DIR = Environment.getExternalStorageDirectory() + File.separator
            + MAIN_DIR_NAME;

    /**
     * Unlike MAIN_DIR, this path ends with File.separator, so subfolders are appended by name
     * alone. PHOTO_DIR, for example, becomes <root>/PIXSHOT/RES/.
     */
    public final static String CAMERA3D_DIR = Environment.getExternalStorageDirectory() + File.separator
            + "PIXSHOT" + File.separator;

    /**
     * These initializers read CAMERA3D_DIR, so they must stay declared after it, because Java
     * rejects a forward reference to a field in a static initializer.
     */
    public final static String PHOTO_DIR = CAMERA3D_DIR + "RES" + File.separator;
    public final static String PHOTO_TMP_DIR = CAMERA3D_DIR + "TMP" + File.separator;
    /**
     * This is the same string as MAIN_DIR, so it also has no trailing separator, and callers must
     * add one before a file name.
     */
    public final static String EDITOR_DIR = MAIN_DIR;
    /**
     * The path resolves to <root>/SELFIE_CA/camera_tmp.jpg. Because the name is fixed, each
     * capture that uses this constant writes to the same single file.
     */
    public final static String CAMERA_TMP_IMAGE_PATH = MAIN_DIR + File.separator + "camera_tmp.jpg";
    /**
     * This folder is separate from PHOTO_TMP_DIR: TMP_DIR sits under SELFIE_CA, while
     * PHOTO_TMP_DIR sits under PIXSHOT.
     */
    public static final String TMP_DIR = MAIN_DIR + File.separator + "TMP"
            + File.separator;

    // APP SETUP
    public final static String APP_SETUP = "SETUP";
    public final static String APP_SETUP_VERSION = "1.0.0";

    public enum CAPTURE_SITE {
        GALLERY, CAMERA
    }

    // MENU ITEMS
    public static final String MENU_ITEM_GALLERY = "GALLERY";
    public static final String MENU_ITEM_CAMERA = "CAMERA";
    public static final String MENU_ITEM_VC = "VC";
    public static final String MENU_ITEM_EDIT = "EDIT";
    public static final String MENU_ITEM_SHARE = "GSHARE";
    public static final String MENU_ITEM_LIKE = "LIKE";
    public static final String MENU_ITEM_SAVE = "SAVE";

    public static final String MENU_ITEM_NORMAL = "NORMAL";
    public static final String RES_PREFIX = "RESF_";
    public static final String FILE_PREFIX = "CA";

    public static final int THUMBNAIL_SIZE = 100;

    // EDITOR SITE
    public static final int MAX_WIDTH = 1200;
    /**
     * Both limits are 1200, so a bound taken from the pair is square.
     */
    public static final int MAX_HEIGHT = 1200;

    public enum COMING_SITE {
        HOME, IMAGE, GRID, BOX, IMAGE_EDITOR, WS, HOME_IMAGE_EDITOR, ALIENS, HOME_IMAGE_EDITOR_CAM
    }

    public final static String PATH_KEY = "PATH_KEY";
    public final static String PHOTO_ID = "PHOTO_ID";
    public final static String RES_NAME = "RES_NAME";

    public enum EDIT_MODE {
        CROP, IMAGE, GPU
    }

    /**
     * These are plain ints rather than an enum, so the two values must stay different for callers
     * to tell a horizontal flip from a vertical one.
     */
    public static final int FLIP_HORIZONTAL = 0;
    public static final int FLIP_VERTICAL = 1;

    public final static String MIME_JPG = "image/jpg";

    // PHOTO SELECT CODE
    public final static int PHOTO_SELECT_CODE = 1;

    // RATE KEY
    public final static String RATE_COUNT_KEY = "RATE_COUNT";
    public final static int RATE_MAX_COUNT = 15;
    public final static int RATE_STEP = 5;

    // EDITOR TOOLS
    public final static int[] FILTER_MENU = {
            R.drawable.ic_filter_test,
            R.drawable.ic_filter_test, R.drawable.ic_filter_test,

            R.drawable.ic_filter_test,

    };


    public final static String[] FILTER_STR = {

            "@beautify face 1 780 1024",
            "@beautify face 1 @curve R(0, 0)(194, 250)(255, 255)G(0, 0)(168, 200)(255, 255)B(0, 0)(208, 250)(255, 255)RGB(0, 0)(20, 30)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(95, 151)(255, 255)G(0, 0)(137, 165)(255, 255)B(0, 0)(173, 148)(255, 255)RGB(0, 0)(148, 121)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(43, 77)(56, 104)(100, 166)(255, 255)G(0, 0)(35, 53)(255, 255)B(0, 0)(110, 123)(255, 212)",
            "@beautify face 1 @curve R(0, 0)(199, 218)(255, 255)G(0, 0)(79, 62)(255, 255)B(0, 0)(105, 106)(255, 255)RGB(0, 0)(181, 151)(255, 255)",
            "@beautify face 1 @curve R(0, 0)(103, 58)(119, 92)(255, 255)G(0, 0)(240, 227)(255, 255)B(0, 0)(92, 156)(255, 255)RGB(0, 0)(105, 87)(255, 255) ",
            "@curve R(0, 0)(111, 153)(255, 255)G(0, 0)(178, 149)(255, 255)B(0, 0)(172, 127)(255, 255)RGB(0, 0)(132, 146)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(154, 89)(255, 255)RGB(0, 0)(97, 138)(255, 255)",
            "@beautify face 1 @curve R(0, 0)(122, 143)(255, 255)G(0, 0)(100, 146)(255, 255)B(0, 0)(157, 137)(255, 255)RGB(0, 0)(87, 129)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(149, 106)(255, 255)G(0, 0)(151, 100)(255, 255)B(0, 0)(148, 103)(255, 255)RGB(0, 0)(71, 132)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(106, 146)(255, 255)G(0, 0)(108, 145)(255, 255)B(0, 0)(82, 145)(255, 255)RGB(0, 0)(102, 146)(255, 255)",
            "@beautify face 1  @curve R(0, 0)(210, 156)(255, 255)G(0, 0)(173, 146)(255, 255)B(0, 0)(188, 229)(255, 255)RGB(0, 0)(86, 165)(255, 255) ",
            "@beautify face 1 @adjust saturation 0 ",

            "@style crosshatch 0.006 0.003 ",
            "@curve R(0, 0)(129, 113)(255, 255)G(0, 0)(167, 145)(255, 255)B(0, 0)(168, 145)(255, 255)RGB(0, 0)(76, 154)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(76, 138)(255, 255)RGB(0, 0)(89, 159)(255, 255)",
            "@beautify face 1 @curve R(0, 0)(137, 100)(255, 255)G(0, 0)(168, 129)(255, 255)B(0, 0)(100, 140)(255, 255)RGB(0, 0)(95, 176)(255, 255) ",
            "@curve G(0, 0)(151, 160)(255, 255)B(0, 0)(71, 168)(255, 255)RGB(0, 0)(71, 151)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(234, 180)(255, 255)G(0, 0)(153, 127)(255, 255)B(0, 0)(223, 207)(255, 255)RGB(0, 0)(109, 156)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(180, 81)(255, 255)G(0, 0)(196, 138)(255, 255)B(0, 0)(173, 103)(255, 255)RGB(0, 0)(95, 197)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(122, 207)(255, 255)G(0, 0)(183, 184)(255, 255)B(0, 0)(154, 122)(255, 255)RGB(0, 0)(62, 168)(255, 255) ",

            "@beautify face 1  @curve G(0, 0)(215, 197)(255, 255)RGB(0, 0)(87, 146)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(164, 229)(255, 255)G(0, 0)(129, 188)(255, 255)B(0, 0)(205, 129)(255, 255)RGB(0, 0)(57, 117)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(148, 119)(255, 255)G(0, 0)(239, 221)(255, 255)B(0, 0)(184, 132)(255, 255)RGB(0, 0)(173, 208)(255, 255) ",
            "@beautify face 1 @curve R(0, 0)(38, 97)(208, 143)(255, 255)G(0, 0)(30, 63)(164, 109)(255, 255)B(0, 0)(86, 44)(114, 66)(130, 103)(255, 255)RGB(0, 0)(78, 119)(255, 255) ",
    };
}
