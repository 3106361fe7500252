/*
 * Holds the animation patterns as public static arrays of AnimBean slots, kept in three parallel
 * sets (plain, _b and _c) that share names and lengths. init must run before any getter: it builds
 * every slot through fill, giving each slot a drawable id and a duration of 100 ms. Each getter
 * hands one pattern to getNewArray, which flattens it into an int array with one drawable id per
 * 100 ms tick. Each _dialog array has the same length as its body pattern, so the two getters of a
 * pair return arrays of equal length. All state is static and public, so any code can read or
 * replace slots.
 */
package jp.co.allatra.livepaper.working.list;

import java.util.ArrayList;

import jp.co.allatra.livepaper.working.R;

/**
 * アニメーションのパターン配置
 *
 */
public class ConfigOrigin {



    /**
     * Tap patterns that init fills from the nine-frame touch list. fill only walks as far as each
     * array's length, so tap_00 takes touch frames 1 to 3 and tap_01 frames 1 to 8, both starting
     * from the first frame.
     */
    static public AnimBean[] tap_00 = new AnimBean[3];
    static public AnimBean[] tap_01 = new AnimBean[8];

    /**
     * Body patterns, each paired with a _dialog array of the same length. For example,
     * de_teiichi_00 and de_teiichi_00_dialog both hold 25 slots, so at 100 ms a slot both of their
     * getters return 25 ids. Changing one length without the other breaks that match.
     */
    static public AnimBean[] de_teiichi_00 = new AnimBean[25];
    static public AnimBean[] de_teiichi_00_dialog = new AnimBean[25];
    static public AnimBean[] de_teiichi_01 = new AnimBean[19];
    static public AnimBean[] de_teiichi_01_dialog = new AnimBean[19];
    static public AnimBean[] de_teiichi_02 = new AnimBean[21];
    static public AnimBean[] de_teiichi_02_dialog = new AnimBean[21];
    static public AnimBean[] de_teiichi_03 = new AnimBean[18];
    static public AnimBean[] de_teiichi_03_dialog = new AnimBean[18];
    /**
     * The 04 pair is the shortest at 11 slots. Its dialog array gets one id, which fills all 11
     * slots.
     */
    static public AnimBean[] de_teiichi_04 = new AnimBean[11];
    static public AnimBean[] de_teiichi_04_dialog = new AnimBean[11];
    static public AnimBean[] de_teiichi_05 = new AnimBean[20];
    static public AnimBean[] de_teiichi_05_dialog = new AnimBean[20];
    static public AnimBean[] de_teiichi_06 = new AnimBean[15];
    static public AnimBean[] de_teiichi_06_dialog = new AnimBean[15];
    static public AnimBean[] de_teiichi_07 = new AnimBean[16];
    static public AnimBean[] de_teiichi_07_dialog = new AnimBean[16];
    static public AnimBean[] de_teiichi_08 = new AnimBean[21];
    static public AnimBean[] de_teiichi_08_dialog = new AnimBean[21];

    /**
     * fu_teiichi_00 has 23 frames, one per slot. Its dialog array spreads 3 ids over the same 23
     * slots in runs of 8, 8 and 7.
     */
    static public AnimBean[] fu_teiichi_00 = new AnimBean[23];
    static public AnimBean[] fu_teiichi_00_dialog = new AnimBean[23];

    /**
     * fu_toujou holds 24 frames, one per slot. Its dialog array splits 3 ids into even runs of 8
     * slots each, because 24 divides by 3.
     */
    static public AnimBean[] fu_toujou = new AnimBean[24];
    static public AnimBean[] fu_toujou_dialog = new AnimBean[24];

    /**
     * de_toujou has no dialog array. Its 11 slots take its 11 frames one to one.
     */
    static public AnimBean[] de_toujou = new AnimBean[11];

    /**
     * Each direction has two 24-slot walk arrays, the plain one and the one ending in 1. init
     * fills both from the same 8-frame list, so each runs through its frames three times and both
     * hold identical ids.
     */
    static public AnimBean[] de_walk_up = new AnimBean[24];
    static public AnimBean[] de_walk_up1 = new AnimBean[24];
    static public AnimBean[] de_walk_down = new AnimBean[24];
    static public AnimBean[] de_walk_down1 = new AnimBean[24];
    static public AnimBean[] de_walk_left = new AnimBean[24];
    static public AnimBean[] de_walk_left1 = new AnimBean[24];
    static public AnimBean[] de_walk_right = new AnimBean[24];
    static public AnimBean[] de_walk_right1 = new AnimBean[24];

    /**
     * a_den_00 and a_den_02 have 20 slots over two frames, so their ids alternate ten times.
     * a_den_01 and a_touch_01 have exactly as many slots as frames. a_touch_00 takes all nine
     * touch frames.
     */
    static public AnimBean[] a_den_00 = new AnimBean[20];
    static public AnimBean[] a_den_01 = new AnimBean[6];
    static public AnimBean[] a_den_02 = new AnimBean[20];
    static public AnimBean[] a_touch_00 = new AnimBean[9];
    static public AnimBean[] a_touch_01 = new AnimBean[4];


    /**
     * Each getter builds a fresh int array from its pattern on every call, so callers may change
     * the result without touching the shared beans. Before init runs the slots are null, and
     * getNewArray then throws NullPointerException.
     */
    public static int[] get_tap_00(){return getNewArray(tap_00);}
    public static int[] get_tap_01(){return getNewArray(tap_01);}

    /**
     * Each get_dailog_NN getter reads de_teiichi_NN_dialog. The dialog array matches its body
     * array in length and in the 100 ms per slot, so the result has as many ids as
     * get_de_teiichi_NN's: 25 for 00, 19 for 01, and so on down the list.
     */
    public static int[] get_de_teiichi_00(){return getNewArray(de_teiichi_00);}
    public static int[] get_dailog_00(){return getNewArray(de_teiichi_00_dialog);}
    public static int[] get_de_teiichi_01(){return getNewArray(de_teiichi_01);}
    public static int[] get_dailog_01(){return getNewArray(de_teiichi_01_dialog);}
    public static int[] get_de_teiichi_02(){return getNewArray(de_teiichi_02);}
    public static int[] get_dailog_02(){return getNewArray(de_teiichi_02_dialog);}
    public static int[] get_de_teiichi_03(){return getNewArray(de_teiichi_03);}
    public static int[] get_dailog_03(){return getNewArray(de_teiichi_03_dialog);}
    public static int[] get_de_teiichi_04(){return getNewArray(de_teiichi_04);}
    public static int[] get_dailog_04(){return getNewArray(de_teiichi_04_dialog);}
    public static int[] get_de_teiichi_05(){return getNewArray(de_teiichi_05);}
    public static int[] get_dailog_05(){return getNewArray(de_teiichi_05_dialog);}
    public static int[] get_de_teiichi_06(){return getNewArray(de_teiichi_06);}
    public static int[] get_dailog_06(){return getNewArray(de_teiichi_06_dialog);}
    public static int[] get_de_teiichi_07(){return getNewArray(de_teiichi_07);}
    public static int[] get_dailog_07(){return getNewArray(de_teiichi_07_dialog);}
    public static int[] get_de_teiichi_08(){return getNewArray(de_teiichi_08);}
    public static int[] get_dailog_08(){return getNewArray(de_teiichi_08_dialog);}

    /**
     * The fu_ getters pair the same way, returning 23 ids for each teiichi getter and 24 for each
     * toujou getter.
     */
    public static int[] get_fu_teiichi_00(){return getNewArray(fu_teiichi_00);}
    public static int[] get_fu_teiichi_00_dialog(){return getNewArray(fu_teiichi_00_dialog);}

    public static int[] get_fu_toujou(){return getNewArray(fu_toujou);}
    public static int[] get_fu_toujou_dialog(){return getNewArray(fu_toujou_dialog);}

    public static int[] get_de_toujou(){return getNewArray(de_toujou);}

    /**
     * Each walk getter returns 24 ids. The plain getter and the 1 getter for a direction return
     * the same contents, because init fills both from one list.
     */
    public static int[] get_de_walk_up(){return getNewArray(de_walk_up);}
    public static int[] get_de_walk_up1(){return getNewArray(de_walk_up1);}

    public static int[] get_de_walk_down(){return getNewArray(de_walk_down);}
    public static int[] get_de_walk_down1(){return getNewArray(de_walk_down1);}

    public static int[] get_de_walk_left(){return getNewArray(de_walk_left);}
    public static int[] get_de_walk_left1(){return getNewArray(de_walk_left1);}

    public static int[] get_de_walk_right(){return getNewArray(de_walk_right);}
    public static int[] get_de_walk_right1(){return getNewArray(de_walk_right1);}

    /**
     * Lengths of the results: 20, 6 and 20 for the den getters, and 9 and 4 for the touch getters.
     */
    public static int[] get_a_den_00(){return getNewArray(a_den_00);}
    public static int[] get_a_den_01(){return getNewArray(a_den_01);}
    public static int[] get_a_den_02(){return getNewArray(a_den_02);}
    public static int[] get_a_touch_00(){return getNewArray(a_touch_00);}
    public static int[] get_a_touch_01(){return getNewArray(a_touch_01);}



    /**
     * A second set with the same names plus _b and the same lengths as the plain set. fill writes
     * slot i of all three sets in one pass bounded by the plain array's length, so each _b array
     * must be at least as long as its plain twin.
     */
    public static AnimBean[] tap_00_b = new AnimBean[3];
    public static AnimBean[] tap_01_b = new AnimBean[8];

    public static AnimBean[] de_teiichi_00_b = new AnimBean[25];
    public static AnimBean[] de_teiichi_00_dialog_b = new AnimBean[25];
    public static AnimBean[] de_teiichi_01_b = new AnimBean[19];
    public static AnimBean[] de_teiichi_01_dialog_b = new AnimBean[19];
    public static AnimBean[] de_teiichi_02_b = new AnimBean[21];
    public static AnimBean[] de_teiichi_02_dialog_b = new AnimBean[21];
    public static AnimBean[] de_teiichi_03_b = new AnimBean[18];
    public static AnimBean[] de_teiichi_03_dialog_b = new AnimBean[18];
    public static AnimBean[] de_teiichi_04_b = new AnimBean[11];
    public static AnimBean[] de_teiichi_04_dialog_b = new AnimBean[11];
    public static AnimBean[] de_teiichi_05_b = new AnimBean[20];
    public static AnimBean[] de_teiichi_05_dialog_b = new AnimBean[20];
    public static AnimBean[] de_teiichi_06_b = new AnimBean[15];
    public static AnimBean[] de_teiichi_06_dialog_b = new AnimBean[15];
    public static AnimBean[] de_teiichi_07_b = new AnimBean[16];
    public static AnimBean[] de_teiichi_07_dialog_b = new AnimBean[16];
    public static AnimBean[] de_teiichi_08_b = new AnimBean[21];
    public static AnimBean[] de_teiichi_08_dialog_b = new AnimBean[21];

    public static AnimBean[] fu_teiichi_00_b = new AnimBean[23];
    public static AnimBean[] fu_teiichi_00_dialog_b = new AnimBean[23];

    public static AnimBean[] fu_toujou_b = new AnimBean[24];
    public static AnimBean[] fu_toujou_dialog_b= new AnimBean[24];

    public static AnimBean[] de_toujou_b= new AnimBean[11];

    public static AnimBean[] de_walk_up_b= new AnimBean[24];
    public static AnimBean[] de_walk_up1_b = new AnimBean[24];
    public static AnimBean[] de_walk_down_b = new AnimBean[24];
    public static AnimBean[] de_walk_down1_b = new AnimBean[24];
    public static AnimBean[] de_walk_left_b = new AnimBean[24];
    public static AnimBean[] de_walk_left1_b = new AnimBean[24];
    public static AnimBean[] de_walk_right_b = new AnimBean[24];
    public static AnimBean[] de_walk_right1_b = new AnimBean[24];

    public static AnimBean[] a_den_00_b = new AnimBean[20];
    public static AnimBean[] a_den_01_b = new AnimBean[6];
    public static AnimBean[] a_den_02_b = new AnimBean[20];
    public static AnimBean[] a_touch_00_b = new AnimBean[9];
    public static AnimBean[] a_touch_01_b = new AnimBean[4];

    /**
     * The _b getters mirror the plain ones but read only the _b arrays. fill gives every set its
     * own bean instances, so a bean replaced or edited in one set does not show up in the others.
     */
    public static int[] get_tap_00_b(){return getNewArray(tap_00_b);}
    public static int[] get_tap_01_b(){return getNewArray(tap_01_b);}

    public static int[] get_de_teiichi_00_b(){return getNewArray(de_teiichi_00_b);}
    public static int[] get_dailog_00_b(){return getNewArray(de_teiichi_00_dialog_b);}
    public static int[] get_de_teiichi_01_b(){return getNewArray(de_teiichi_01_b);}
    public static int[] get_dailog_01_b(){return getNewArray(de_teiichi_01_dialog_b);}
    public static int[] get_de_teiichi_02_b(){return getNewArray(de_teiichi_02_b);}
    public static int[] get_dailog_02_b(){return getNewArray(de_teiichi_02_dialog_b);}
    public static int[] get_de_teiichi_03_b(){return getNewArray(de_teiichi_03_b);}
    public static int[] get_dailog_03_b(){return getNewArray(de_teiichi_03_dialog_b);}
    public static int[] get_de_teiichi_04_b(){return getNewArray(de_teiichi_04_b);}
    public static int[] get_dailog_04_b(){return getNewArray(de_teiichi_04_dialog_b);}
    public static int[] get_de_teiichi_05_b(){return getNewArray(de_teiichi_05_b);}
    public static int[] get_dailog_05_b(){return getNewArray(de_teiichi_05_dialog_b);}
    public static int[] get_de_teiichi_06_b(){return getNewArray(de_teiichi_06_b);}
    public static int[] get_dailog_06_b(){return getNewArray(de_teiichi_06_dialog_b);}
    public static int[] get_de_teiichi_07_b(){return getNewArray(de_teiichi_07_b);}
    public static int[] get_dailog_07_b(){return getNewArray(de_teiichi_07_dialog_b);}
    public static int[] get_de_teiichi_08_b(){return getNewArray(de_teiichi_08_b);}
    public static int[] get_dailog_08_b(){return getNewArray(de_teiichi_08_dialog_b);}

    public static int[] get_fu_teiichi_00_b(){return getNewArray(fu_teiichi_00_b);}
    public static int[] get_fu_teiichi_00_dialog_b(){return getNewArray(fu_teiichi_00_dialog_b);}

    public static int[] get_fu_toujou_b(){return getNewArray(fu_toujou_b);}
    public static int[] get_fu_toujou_dialog_b(){return getNewArray(fu_toujou_dialog_b);}

    public static int[] get_de_toujou_b(){return getNewArray(de_toujou_b);}

    public static int[] get_de_walk_up_b(){return getNewArray(de_walk_up_b);}
    public static int[] get_de_walk_up1_b(){return getNewArray(de_walk_up1_b);}

    public static int[] get_de_walk_down_b(){return getNewArray(de_walk_down_b);}
    public static int[] get_de_walk_down1_b(){return getNewArray(de_walk_down1_b);}

    public static int[] get_de_walk_left_b(){return getNewArray(de_walk_left_b);}
    public static int[] get_de_walk_left1_b(){return getNewArray(de_walk_left1_b);}

    public static int[] get_de_walk_right_b(){return getNewArray(de_walk_right_b);}
    public static int[] get_de_walk_right1_b(){return getNewArray(de_walk_right1_b);}

    public static int[] get_a_den_00_b(){return getNewArray(a_den_00_b);}
    public static int[] get_a_den_01_b(){return getNewArray(a_den_01_b);}
    public static int[] get_a_den_02_b(){return getNewArray(a_den_02_b);}
    public static int[] get_a_touch_00_b(){return getNewArray(a_touch_00_b);}
    public static int[] get_a_touch_01_b(){return getNewArray(a_touch_01_b);}



    /**
     * A third set with _c names, matching the plain and _b sets in length. The same length rule
     * from fill applies here too.
     */
    public static AnimBean[] tap_00_c = new AnimBean[3];
    public static AnimBean[] tap_01_c = new AnimBean[8];

    public static AnimBean[] de_teiichi_00_c = new AnimBean[25];
    public static AnimBean[] de_teiichi_00_dialog_c = new AnimBean[25];
    public static AnimBean[] de_teiichi_01_c = new AnimBean[19];
    public static AnimBean[] de_teiichi_01_dialog_c = new AnimBean[19];
    public static AnimBean[] de_teiichi_02_c = new AnimBean[21];
    public static AnimBean[] de_teiichi_02_dialog_c = new AnimBean[21];
    public static AnimBean[] de_teiichi_03_c = new AnimBean[18];
    public static AnimBean[] de_teiichi_03_dialog_c = new AnimBean[18];
    public static AnimBean[] de_teiichi_04_c = new AnimBean[11];
    public static AnimBean[] de_teiichi_04_dialog_c = new AnimBean[11];
    public static AnimBean[] de_teiichi_05_c = new AnimBean[20];
    public static AnimBean[] de_teiichi_05_dialog_c = new AnimBean[20];
    public static AnimBean[] de_teiichi_06_c = new AnimBean[15];
    public static AnimBean[] de_teiichi_06_dialog_c = new AnimBean[15];
    public static AnimBean[] de_teiichi_07_c = new AnimBean[16];
    public static AnimBean[] de_teiichi_07_dialog_c = new AnimBean[16];
    public static AnimBean[] de_teiichi_08_c = new AnimBean[21];
    public static AnimBean[] de_teiichi_08_dialog_c = new AnimBean[21];

    public static AnimBean[] fu_teiichi_00_c = new AnimBean[23];
    public static AnimBean[] fu_teiichi_00_dialog_c = new AnimBean[23];

    public static AnimBean[] fu_toujou_c = new AnimBean[24];
    public static AnimBean[] fu_toujou_dialog_c = new AnimBean[24];

    public static AnimBean[] de_toujou_c = new AnimBean[11];

    public static AnimBean[] de_walk_up_c = new AnimBean[24];
    public static AnimBean[] de_walk_up1_c = new AnimBean[24];
    public static AnimBean[] de_walk_down_c = new AnimBean[24];
    public static AnimBean[] de_walk_down1_c = new AnimBean[24];
    public static AnimBean[] de_walk_left_c = new AnimBean[24];
    public static AnimBean[] de_walk_left1_c = new AnimBean[24];
    public static AnimBean[] de_walk_right_c = new AnimBean[24];
    public static AnimBean[] de_walk_right1_c = new AnimBean[24];

    public static AnimBean[] a_den_00_c = new AnimBean[20];
    public static AnimBean[] a_den_01_c = new AnimBean[6];
    public static AnimBean[] a_den_02_c = new AnimBean[20];
    public static AnimBean[] a_touch_00_c = new AnimBean[9];
    public static AnimBean[] a_touch_01_c = new AnimBean[4];

    /**
     * The _c getters mirror the plain ones over the _c arrays and likewise return a new array on
     * each call.
     */
    public static int[] get_tap_00_c(){return getNewArray(tap_00_c);}
    public static int[] get_tap_01_c(){return getNewArray(tap_01_c);}

    public static int[] get_de_teiichi_00_c(){return getNewArray(de_teiichi_00_c);}
    public static int[] get_dailog_00_c(){return getNewArray(de_teiichi_00_dialog_c);}
    public static int[] get_de_teiichi_01_c(){return getNewArray(de_teiichi_01_c);}
    public static int[] get_dailog_01_c(){return getNewArray(de_teiichi_01_dialog_c);}
    public static int[] get_de_teiichi_02_c(){return getNewArray(de_teiichi_02_c);}
    public static int[] get_dailog_02_c(){return getNewArray(de_teiichi_02_dialog_c);}
    public static int[] get_de_teiichi_03_c(){return getNewArray(de_teiichi_03_c);}
    public static int[] get_dailog_03_c(){return getNewArray(de_teiichi_03_dialog_c);}
    public static int[] get_de_teiichi_04_c(){return getNewArray(de_teiichi_04_c);}
    public static int[] get_dailog_04_c(){return getNewArray(de_teiichi_04_dialog_c);}
    public static int[] get_de_teiichi_05_c(){return getNewArray(de_teiichi_05_c);}
    public static int[] get_dailog_05_c(){return getNewArray(de_teiichi_05_dialog_c);}
    public static int[] get_de_teiichi_06_c(){return getNewArray(de_teiichi_06_c);}
    public static int[] get_dailog_06_c(){return getNewArray(de_teiichi_06_dialog_c);}
    public static int[] get_de_teiichi_07_c(){return getNewArray(de_teiichi_07_c);}
    public static int[] get_dailog_07_c(){return getNewArray(de_teiichi_07_dialog_c);}
    public static int[] get_de_teiichi_08_c(){return getNewArray(de_teiichi_08_c);}
    public static int[] get_dailog_08_c(){return getNewArray(de_teiichi_08_dialog_c);}

    public static int[] get_fu_teiichi_00_c(){return getNewArray(fu_teiichi_00_c);}
    public static int[] get_fu_teiichi_00_dialog_c(){return getNewArray(fu_teiichi_00_dialog_c);}

    public static int[] get_fu_toujou_c(){return getNewArray(fu_toujou_c);}
    public static int[] get_fu_toujou_dialog_c(){return getNewArray(fu_toujou_dialog_c);}

    public static int[] get_de_toujou_c(){return getNewArray(de_toujou_c);}

    public static int[] get_de_walk_up_c(){return getNewArray(de_walk_up_c);}
    public static int[] get_de_walk_up1_c(){return getNewArray(de_walk_up1_c);}

    public static int[] get_de_walk_down_c(){return getNewArray(de_walk_down_c);}
    public static int[] get_de_walk_down1_c(){return getNewArray(de_walk_down1_c);}

    public static int[] get_de_walk_left_c(){return getNewArray(de_walk_left_c);}
    public static int[] get_de_walk_left1_c(){return getNewArray(de_walk_left1_c);}

    public static int[] get_de_walk_right_c(){return getNewArray(de_walk_right_c);}
    public static int[] get_de_walk_right1_c(){return getNewArray(de_walk_right1_c);}

    public static int[] get_a_den_00_c(){return getNewArray(a_den_00_c);}
    public static int[] get_a_den_01_c(){return getNewArray(a_den_01_c);}
    public static int[] get_a_den_02_c(){return getNewArray(a_den_02_c);}
    public static int[] get_a_touch_00_c(){return getNewArray(a_touch_00_c);}
    public static int[] get_a_touch_01_c(){return getNewArray(a_touch_01_c);}

    /**
     * Fills every slot of every pattern in all three sets, 100 ms a frame. Only one set of art
     * exists, so the _b and _c patterns get the same frames as the plain ones. Runs before any
     * getter is used.
     */
    public static void init(){
        // Nine touch frames shared by tap_00, tap_01 and a_touch_00. Each pattern uses the frames
        // from the start, up to its own length.
        int[] touch = {R.drawable.a_touch_00_0001, R.drawable.a_touch_00_0002, R.drawable.a_touch_00_0003,
                R.drawable.a_touch_00_0004, R.drawable.a_touch_00_0005, R.drawable.a_touch_00_0006,
                R.drawable.a_touch_00_0007, R.drawable.a_touch_00_0008, R.drawable.a_touch_00_0009};
        // The four walk lists hold 8 frames each. Each list feeds the two 24-slot patterns for its
        // direction.
        int[] up = {R.drawable.de_walk_up_0001, R.drawable.de_walk_up_0002, R.drawable.de_walk_up_0003,
                R.drawable.de_walk_up_0004, R.drawable.de_walk_up_0005, R.drawable.de_walk_up_0006,
                R.drawable.de_walk_up_0007, R.drawable.de_walk_up_0008};
        int[] down = {R.drawable.de_walk_down_0001, R.drawable.de_walk_down_0002, R.drawable.de_walk_down_0003,
                R.drawable.de_walk_down_0004, R.drawable.de_walk_down_0005, R.drawable.de_walk_down_0006,
                R.drawable.de_walk_down_0007, R.drawable.de_walk_down_0008};
        int[] left = {R.drawable.de_walk_left_0001, R.drawable.de_walk_left_0002, R.drawable.de_walk_left_0003,
                R.drawable.de_walk_left_0004, R.drawable.de_walk_left_0005, R.drawable.de_walk_left_0006,
                R.drawable.de_walk_left_0007, R.drawable.de_walk_left_0008};
        int[] right = {R.drawable.de_walk_right_0001, R.drawable.de_walk_right_0002, R.drawable.de_walk_right_0003,
                R.drawable.de_walk_right_0004, R.drawable.de_walk_right_0005, R.drawable.de_walk_right_0006,
                R.drawable.de_walk_right_0007, R.drawable.de_walk_right_0008};
        // In frame mode slot i takes touch[i % 9]. With 3 and 8 slots nothing wraps, so these two
        // patterns use a prefix of the list.
        fill(tap_00, tap_00_b, tap_00_c, false, touch);
        fill(tap_01, tap_01_b, tap_01_c, false, touch);
        // Frame patterns list as many ids as slots, so each slot shows its own frame once, in
        // order. A shorter list would start over from its first id.
        fill(de_teiichi_00, de_teiichi_00_b, de_teiichi_00_c, false,
                R.drawable.de_teiichi_00_0001, R.drawable.de_teiichi_00_0002, R.drawable.de_teiichi_00_0003,
                R.drawable.de_teiichi_00_0004, R.drawable.de_teiichi_00_0005, R.drawable.de_teiichi_00_0006,
                R.drawable.de_teiichi_00_0007, R.drawable.de_teiichi_00_0008, R.drawable.de_teiichi_00_0009,
                R.drawable.de_teiichi_00_0010, R.drawable.de_teiichi_00_0011, R.drawable.de_teiichi_00_0012,
                R.drawable.de_teiichi_00_0013, R.drawable.de_teiichi_00_0014, R.drawable.de_teiichi_00_0015,
                R.drawable.de_teiichi_00_0016, R.drawable.de_teiichi_00_0017, R.drawable.de_teiichi_00_0018,
                R.drawable.de_teiichi_00_0019, R.drawable.de_teiichi_00_0020, R.drawable.de_teiichi_00_0021,
                R.drawable.de_teiichi_00_0022, R.drawable.de_teiichi_00_0023, R.drawable.de_teiichi_00_0024,
                R.drawable.de_teiichi_00_0025);
        // 25 slots and 2 ids: slot i takes ids[i*2/25]. Slots 0 to 12 get the first id (12*2/25 is
        // 0) and slots 13 to 24 get the second (13*2/25 is 1), so the runs are 13 and 12 slots.
        fill(de_teiichi_00_dialog, de_teiichi_00_dialog_b, de_teiichi_00_dialog_c, true,
                R.drawable.ser_de_teiichi_00_00, R.drawable.ser_de_teiichi_00_01);
        fill(de_teiichi_01, de_teiichi_01_b, de_teiichi_01_c, false,
                R.drawable.de_teiichi_01_0001, R.drawable.de_teiichi_01_0002, R.drawable.de_teiichi_01_0003,
                R.drawable.de_teiichi_01_0004, R.drawable.de_teiichi_01_0005, R.drawable.de_teiichi_01_0006,
                R.drawable.de_teiichi_01_0007, R.drawable.de_teiichi_01_0008, R.drawable.de_teiichi_01_0009,
                R.drawable.de_teiichi_01_0010, R.drawable.de_teiichi_01_0011, R.drawable.de_teiichi_01_0012,
                R.drawable.de_teiichi_01_0013, R.drawable.de_teiichi_01_0014, R.drawable.de_teiichi_01_0015,
                R.drawable.de_teiichi_01_0016, R.drawable.de_teiichi_01_0017, R.drawable.de_teiichi_01_0018,
                R.drawable.de_teiichi_01_0019);
        // 19 slots and 3 ids: i*3/19 is 0 for slots 0 to 6, 1 for 7 to 12 and 2 for 13 to 18,
        // giving runs of 7, 6 and 6.
        fill(de_teiichi_01_dialog, de_teiichi_01_dialog_b, de_teiichi_01_dialog_c, true,
                R.drawable.ser_de_teiichi_01_00, R.drawable.ser_de_teiichi_01_01, R.drawable.ser_de_teiichi_01_02);
        fill(de_teiichi_02, de_teiichi_02_b, de_teiichi_02_c, false,
                R.drawable.de_teiichi_02_0001, R.drawable.de_teiichi_02_0002, R.drawable.de_teiichi_02_0003,
                R.drawable.de_teiichi_02_0004, R.drawable.de_teiichi_02_0005, R.drawable.de_teiichi_02_0006,
                R.drawable.de_teiichi_02_0007, R.drawable.de_teiichi_02_0008, R.drawable.de_teiichi_02_0009,
                R.drawable.de_teiichi_02_0010, R.drawable.de_teiichi_02_0011, R.drawable.de_teiichi_02_0012,
                R.drawable.de_teiichi_02_0013, R.drawable.de_teiichi_02_0014, R.drawable.de_teiichi_02_0015,
                R.drawable.de_teiichi_02_0016, R.drawable.de_teiichi_02_0017, R.drawable.de_teiichi_02_0018,
                R.drawable.de_teiichi_02_0019, R.drawable.de_teiichi_02_0020, R.drawable.de_teiichi_02_0021);
        // 21 slots and 3 ids: i*3/21 equals i/7, so each id holds 7 slots.
        fill(de_teiichi_02_dialog, de_teiichi_02_dialog_b, de_teiichi_02_dialog_c, true,
                R.drawable.ser_de_teiichi_02_00, R.drawable.ser_de_teiichi_02_01, R.drawable.ser_de_teiichi_02_02);
        fill(de_teiichi_03, de_teiichi_03_b, de_teiichi_03_c, false,
                R.drawable.de_teiichi_03_0001, R.drawable.de_teiichi_03_0002, R.drawable.de_teiichi_03_0003,
                R.drawable.de_teiichi_03_0004, R.drawable.de_teiichi_03_0005, R.drawable.de_teiichi_03_0006,
                R.drawable.de_teiichi_03_0007, R.drawable.de_teiichi_03_0008, R.drawable.de_teiichi_03_0009,
                R.drawable.de_teiichi_03_0010, R.drawable.de_teiichi_03_0011, R.drawable.de_teiichi_03_0012,
                R.drawable.de_teiichi_03_0013, R.drawable.de_teiichi_03_0014, R.drawable.de_teiichi_03_0015,
                R.drawable.de_teiichi_03_0016, R.drawable.de_teiichi_03_0017, R.drawable.de_teiichi_03_0018);
        // 18 slots and 2 ids: i*2/18 equals i/9, so each id holds 9 slots.
        fill(de_teiichi_03_dialog, de_teiichi_03_dialog_b, de_teiichi_03_dialog_c, true,
                R.drawable.ser_de_teiichi_03_00, R.drawable.ser_de_teiichi_03_01);
        fill(de_teiichi_04, de_teiichi_04_b, de_teiichi_04_c, false,
                R.drawable.de_teiichi_04_0001, R.drawable.de_teiichi_04_0002, R.drawable.de_teiichi_04_0003,
                R.drawable.de_teiichi_04_0004, R.drawable.de_teiichi_04_0005, R.drawable.de_teiichi_04_0006,
                R.drawable.de_teiichi_04_0007, R.drawable.de_teiichi_04_0008, R.drawable.de_teiichi_04_0009,
                R.drawable.de_teiichi_04_0010, R.drawable.de_teiichi_04_0011);
        // One id over 11 slots: i*1/11 is 0 for every i below 11, so all slots get it.
        fill(de_teiichi_04_dialog, de_teiichi_04_dialog_b, de_teiichi_04_dialog_c, true,
                R.drawable.ser_de_teiichi_04_00);
        fill(de_teiichi_05, de_teiichi_05_b, de_teiichi_05_c, false,
                R.drawable.de_teiichi_05_0001, R.drawable.de_teiichi_05_0002, R.drawable.de_teiichi_05_0003,
                R.drawable.de_teiichi_05_0004, R.drawable.de_teiichi_05_0005, R.drawable.de_teiichi_05_0006,
                R.drawable.de_teiichi_05_0007, R.drawable.de_teiichi_05_0008, R.drawable.de_teiichi_05_0009,
                R.drawable.de_teiichi_05_0010, R.drawable.de_teiichi_05_0011, R.drawable.de_teiichi_05_0012,
                R.drawable.de_teiichi_05_0013, R.drawable.de_teiichi_05_0014, R.drawable.de_teiichi_05_0015,
                R.drawable.de_teiichi_05_0016, R.drawable.de_teiichi_05_0017, R.drawable.de_teiichi_05_0018,
                R.drawable.de_teiichi_05_0019, R.drawable.de_teiichi_05_0020);
        // 20 slots and 3 ids: i*3/20 is 0 up to slot 6, 1 from 7 to 13 and 2 from 14 to 19, giving
        // runs of 7, 7 and 6.
        fill(de_teiichi_05_dialog, de_teiichi_05_dialog_b, de_teiichi_05_dialog_c, true,
                R.drawable.ser_de_teiichi_05_00, R.drawable.ser_de_teiichi_05_01, R.drawable.ser_de_teiichi_05_02);
        fill(de_teiichi_06, de_teiichi_06_b, de_teiichi_06_c, false,
                R.drawable.de_teiichi_06_0001, R.drawable.de_teiichi_06_0002, R.drawable.de_teiichi_06_0003,
                R.drawable.de_teiichi_06_0004, R.drawable.de_teiichi_06_0005, R.drawable.de_teiichi_06_0006,
                R.drawable.de_teiichi_06_0007, R.drawable.de_teiichi_06_0008, R.drawable.de_teiichi_06_0009,
                R.drawable.de_teiichi_06_0010, R.drawable.de_teiichi_06_0011, R.drawable.de_teiichi_06_0012,
                R.drawable.de_teiichi_06_0013, R.drawable.de_teiichi_06_0014, R.drawable.de_teiichi_06_0015);
        // 15 slots and 2 ids: i*2/15 is 0 up to slot 7 (14/15) and 1 from slot 8 on, giving runs
        // of 8 and 7.
        fill(de_teiichi_06_dialog, de_teiichi_06_dialog_b, de_teiichi_06_dialog_c, true,
                R.drawable.ser_de_teiichi_06_00, R.drawable.ser_de_teiichi_06_01);
        fill(de_teiichi_07, de_teiichi_07_b, de_teiichi_07_c, false,
                R.drawable.de_teiichi_07_0001, R.drawable.de_teiichi_07_0002, R.drawable.de_teiichi_07_0003,
                R.drawable.de_teiichi_07_0004, R.drawable.de_teiichi_07_0005, R.drawable.de_teiichi_07_0006,
                R.drawable.de_teiichi_07_0007, R.drawable.de_teiichi_07_0008, R.drawable.de_teiichi_07_0009,
                R.drawable.de_teiichi_07_0010, R.drawable.de_teiichi_07_0011, R.drawable.de_teiichi_07_0012,
                R.drawable.de_teiichi_07_0013, R.drawable.de_teiichi_07_0014, R.drawable.de_teiichi_07_0015,
                R.drawable.de_teiichi_07_0016);
        // 16 slots and 2 ids: i*2/16 equals i/8, so each id holds 8 slots.
        fill(de_teiichi_07_dialog, de_teiichi_07_dialog_b, de_teiichi_07_dialog_c, true,
                R.drawable.ser_de_teiichi_07_00, R.drawable.ser_de_teiichi_07_01);
        fill(de_teiichi_08, de_teiichi_08_b, de_teiichi_08_c, false,
                R.drawable.de_teiichi_08_0001, R.drawable.de_teiichi_08_0002, R.drawable.de_teiichi_08_0003,
                R.drawable.de_teiichi_08_0004, R.drawable.de_teiichi_08_0005, R.drawable.de_teiichi_08_0006,
                R.drawable.de_teiichi_08_0007, R.drawable.de_teiichi_08_0008, R.drawable.de_teiichi_08_0009,
                R.drawable.de_teiichi_08_0010, R.drawable.de_teiichi_08_0011, R.drawable.de_teiichi_08_0012,
                R.drawable.de_teiichi_08_0013, R.drawable.de_teiichi_08_0014, R.drawable.de_teiichi_08_0015,
                R.drawable.de_teiichi_08_0016, R.drawable.de_teiichi_08_0017, R.drawable.de_teiichi_08_0018,
                R.drawable.de_teiichi_08_0019, R.drawable.de_teiichi_08_0020, R.drawable.de_teiichi_08_0021);
        // 21 slots and 3 ids, as with 02: runs of 7, 7 and 7.
        fill(de_teiichi_08_dialog, de_teiichi_08_dialog_b, de_teiichi_08_dialog_c, true,
                R.drawable.ser_de_teiichi_08_00, R.drawable.ser_de_teiichi_08_01, R.drawable.ser_de_teiichi_08_02);
        fill(fu_teiichi_00, fu_teiichi_00_b, fu_teiichi_00_c, false,
                R.drawable.fu_teiichi_00_0001, R.drawable.fu_teiichi_00_0002, R.drawable.fu_teiichi_00_0003,
                R.drawable.fu_teiichi_00_0004, R.drawable.fu_teiichi_00_0005, R.drawable.fu_teiichi_00_0006,
                R.drawable.fu_teiichi_00_0007, R.drawable.fu_teiichi_00_0008, R.drawable.fu_teiichi_00_0009,
                R.drawable.fu_teiichi_00_0010, R.drawable.fu_teiichi_00_0011, R.drawable.fu_teiichi_00_0012,
                R.drawable.fu_teiichi_00_0013, R.drawable.fu_teiichi_00_0014, R.drawable.fu_teiichi_00_0015,
                R.drawable.fu_teiichi_00_0016, R.drawable.fu_teiichi_00_0017, R.drawable.fu_teiichi_00_0018,
                R.drawable.fu_teiichi_00_0019, R.drawable.fu_teiichi_00_0020, R.drawable.fu_teiichi_00_0021,
                R.drawable.fu_teiichi_00_0022, R.drawable.fu_teiichi_00_0023);
        // 23 slots and 3 ids: i*3/23 is 0 up to slot 7, 1 from 8 to 15 and 2 from 16 to 22, giving
        // runs of 8, 8 and 7.
        fill(fu_teiichi_00_dialog, fu_teiichi_00_dialog_b, fu_teiichi_00_dialog_c, true,
                R.drawable.ser_fu_teiichi_00_00, R.drawable.ser_fu_teiichi_00_01, R.drawable.ser_fu_teiichi_00_02);
        fill(fu_toujou, fu_toujou_b, fu_toujou_c, false,
                R.drawable.fu_toujou_0001, R.drawable.fu_toujou_0002, R.drawable.fu_toujou_0003,
                R.drawable.fu_toujou_0004, R.drawable.fu_toujou_0005, R.drawable.fu_toujou_0006,
                R.drawable.fu_toujou_0007, R.drawable.fu_toujou_0008, R.drawable.fu_toujou_0009,
                R.drawable.fu_toujou_0010, R.drawable.fu_toujou_0011, R.drawable.fu_toujou_0012,
                R.drawable.fu_toujou_0013, R.drawable.fu_toujou_0014, R.drawable.fu_toujou_0015,
                R.drawable.fu_toujou_0016, R.drawable.fu_toujou_0017, R.drawable.fu_toujou_0018,
                R.drawable.fu_toujou_0019, R.drawable.fu_toujou_0020, R.drawable.fu_toujou_0021,
                R.drawable.fu_toujou_0022, R.drawable.fu_toujou_0023, R.drawable.fu_toujou_0024);
        // 24 slots and 3 ids: i*3/24 equals i/8, so each id holds 8 slots.
        fill(fu_toujou_dialog, fu_toujou_dialog_b, fu_toujou_dialog_c, true,
                R.drawable.ser_fu_toujou_00, R.drawable.ser_fu_toujou_01, R.drawable.ser_fu_toujou_02);
        fill(de_toujou, de_toujou_b, de_toujou_c, false,
                R.drawable.de_toujou_0001, R.drawable.de_toujou_0002, R.drawable.de_toujou_0003,
                R.drawable.de_toujou_0004, R.drawable.de_toujou_0005, R.drawable.de_toujou_0006,
                R.drawable.de_toujou_0007, R.drawable.de_toujou_0008, R.drawable.de_toujou_0009,
                R.drawable.de_toujou_0010, R.drawable.de_toujou_0011);
        // Each walk pattern takes frame i % 8, so slots 0, 8 and 16 all show the first frame and
        // the 8 frames play three times in 24 slots.
        fill(de_walk_up, de_walk_up_b, de_walk_up_c, false, up);
        fill(de_walk_up1, de_walk_up1_b, de_walk_up1_c, false, up);
        fill(de_walk_down, de_walk_down_b, de_walk_down_c, false, down);
        fill(de_walk_down1, de_walk_down1_b, de_walk_down1_c, false, down);
        fill(de_walk_left, de_walk_left_b, de_walk_left_c, false, left);
        fill(de_walk_left1, de_walk_left1_b, de_walk_left1_c, false, left);
        fill(de_walk_right, de_walk_right_b, de_walk_right_c, false, right);
        fill(de_walk_right1, de_walk_right1_b, de_walk_right1_c, false, right);
        // In frame mode two ids over 20 slots alternate: even slots take the first id and odd
        // slots the second.
        fill(a_den_00, a_den_00_b, a_den_00_c, false,
                R.drawable.a_den_00_0001, R.drawable.a_den_00_0002);
        // Six ids for six slots, one each in order.
        fill(a_den_01, a_den_01_b, a_den_01_c, false,
                R.drawable.a_den_01_0001, R.drawable.a_den_01_0002, R.drawable.a_den_01_0003,
                R.drawable.a_den_01_0004, R.drawable.a_den_01_0005, R.drawable.a_den_01_0006);
        fill(a_den_02, a_den_02_b, a_den_02_c, false,
                R.drawable.a_den_02_0001, R.drawable.a_den_02_0002);
        // a_touch_00 has 9 slots, so it takes the whole touch list once.
        fill(a_touch_00, a_touch_00_b, a_touch_00_c, false, touch);
        // Four ids for four slots, one each in order.
        fill(a_touch_01, a_touch_01_b, a_touch_01_c, false,
                R.drawable.a_touch_01_0001, R.drawable.a_touch_01_0002, R.drawable.a_touch_01_0003,
                R.drawable.a_touch_01_0004);
    }

    /**
     * Puts a new bean for each slot of a pattern and its _b and _c copies. Frames take the ids in
     * order and start over when the pattern is longer than the list; speech (shared) spreads the
     * ids in order over the whole pattern, so with two ids the first half gets the first one.
     */
    private static void fill(AnimBean[] a, AnimBean[] b, AnimBean[] c, boolean shared, int... ids){
        // The loop is bounded by a's length, so b and c must be at least as long or it throws
        // ArrayIndexOutOfBoundsException. An empty ids list also throws: ArithmeticException from
        // i % 0 in frame mode, or an out-of-range ids[0] in shared mode.
        for(int i=0;i<a.length;i++){
            // In shared mode the index i*ids.length/a.length is always below ids.length because i
            // is below a.length, and the product stays small here (at most 24*3). Frame mode wraps
            // with the remainder instead.
            int id = shared ? ids[i * ids.length / a.length] : ids[i % ids.length];
            // The 100 ms duration is what getNewArray turns into exactly one tick per slot.
            // Building three separate beans means the sets share no objects.
            a[i] = new AnimBean(id, 100);
            b[i] = new AnimBean(id, 100);
            c[i] = new AnimBean(id, 100);
        }
    }

    /**
     * Expands a pattern into 100 ms ticks: each bean adds its id round(millisecond/100) times, in
     * slot order. A 250 ms bean adds 3 copies (round(2.5f) is 3), a 40 ms bean adds none, and zero
     * or negative durations add none, so the result can be longer or shorter than the pattern. A
     * null slot throws NullPointerException.
     */
    private static int[] getNewArray(AnimBean[] ab){
        ArrayList<Integer> ticks = new ArrayList<Integer>();
        int i;
        int sec;
        for(i=0;i<ab.length;i++){
            // Dividing by 100f keeps the fraction, so Math.round rounds to the nearest tick
            // instead of truncating: 149 ms gives 1 and 150 ms gives 2.
            sec = Math.round(ab[i].millisecond / 100f);
            // Counts sec down to zero, appending one copy of the id per tick. A sec of zero or
            // below skips the bean entirely.
            while(sec > 0){
                ticks.add(ab[i].id);
                sec--;
            }
        }

        int[] ret_Anim;

        // Sized from the list after expansion, not from ab.length, because durations other than
        // 100 ms change the count.
        ret_Anim = new int[ticks.size() ];
        for(i=0;i<ticks.size();i++){
            // Unboxes each Integer into the new primitive array, so every call returns an array of
            // its own.
            ret_Anim[i] = ticks.get(i);
        }
        // ticks is local to this call, so clearing it does not change the array being returned.
        ticks.clear();
        return ret_Anim;
    }

}
