/*
 * Reads ConfigOrigin's public static getters by reflection, by name, and checks the frame arrays
 * they return against the drawable names and a few hand-counted tables. Getters come in sets of
 * plain, _b and _c, and all three in a set must return equal arrays. init() refills the tables
 * before each test, so the entries the tick test overwrites do not leak into the others.
 */
package jp.co.allatra.livepaper.working.list;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import jp.co.allatra.livepaper.working.R;

/** Job 15: the frame tables, as the engine reads them through the getters. */
public class ConfigOriginTest {

    @Before
    public void fill() {
        ConfigOrigin.init();
    }

    private static int[] get(String getter) throws Exception {
        return (int[]) ConfigOrigin.class.getMethod(getter).invoke(null);
    }

    /** The drawable whose name a getter's frames must start with. */
    private static String artOf(String getter) {
        // Strips get_ and maps the getter to its art prefix: get_tap_01 to a_touch_00_,
        // get_dailog_00 to ser_de_teiichi_00_, get_X_dialog to ser_X_, and get_de_walk_left1 to
        // de_walk_left_ through the regex.
        String name = getter.substring(4);
        if (name.startsWith("tap_")) return "a_touch_00_";
        if (name.startsWith("dailog_")) return "ser_de_teiichi_" + name.substring(7) + "_";
        if (name.endsWith("_dialog")) return "ser_" + name.substring(0, name.length() - 7) + "_";
        return name.replaceAll("(walk_[a-z]+)1$", "$1") + "_";
    }

    @Test
    public void everyGetterOfEverySetGivesItsOwnFramesAndSpeechLastsAsLong() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        for (Field f : R.drawable.class.getFields()) {
            names.put(f.getInt(null), f.getName());
        }
        int getters = 0;
        for (Method m : ConfigOrigin.class.getMethods()) {
            String g = m.getName();
            // Only plain getters are counted, so 38 means 38 sets.
            if (!g.startsWith("get_") || g.endsWith("_b") || g.endsWith("_c")) continue;
            getters++;
            int[] a = get(g);
            assertTrue(g, a.length > 0);
            assertArrayEquals(g + "_b", a, get(g + "_b"));
            assertArrayEquals(g + "_c", a, get(g + "_c"));
            for (int id : a) {
                assertTrue(g + " shows " + names.get(id), names.get(id).startsWith(artOf(g)));
            }
            // get_dailog_00 pairs with get_de_teiichi_00 and get_X_dialog with get_X, so speech
            // lasts at least as many ticks as its art; every other getter pairs with itself.
            String partner = g.replace("dailog_", "de_teiichi_").replace("_dialog", "");
            assertTrue(g + " is shorter than " + partner, a.length >= get(partner).length);
        }
        assertEquals(38, getters);
    }

    @Test
    public void framesFollowTheTable() throws Exception {
        assertArrayEquals(new int[] {R.drawable.de_toujou_0001, R.drawable.de_toujou_0002, R.drawable.de_toujou_0003,
                R.drawable.de_toujou_0004, R.drawable.de_toujou_0005, R.drawable.de_toujou_0006,
                R.drawable.de_toujou_0007, R.drawable.de_toujou_0008, R.drawable.de_toujou_0009,
                R.drawable.de_toujou_0010, R.drawable.de_toujou_0011}, ConfigOrigin.get_de_toujou_c());
        int[] walk = ConfigOrigin.get_de_walk_left1_b();
        // There are 24 ticks, in which 0008 at index 7 is followed by 0001 at index 8.
        assertEquals(24, walk.length);
        assertEquals(R.drawable.de_walk_left_0008, walk[7]);
        assertEquals(R.drawable.de_walk_left_0001, walk[8]);
        int[] den = ConfigOrigin.get_a_den_02();
        assertEquals(20, den.length);
        assertEquals(R.drawable.a_den_02_0002, den[19]);
        assertArrayEquals(java.util.Arrays.copyOf(ConfigOrigin.get_a_touch_00(), 8), ConfigOrigin.get_tap_01_c());
        int[] speech = ConfigOrigin.get_dailog_00_b();
        assertEquals(R.drawable.ser_de_teiichi_00_00, speech[0]);
        assertEquals(R.drawable.ser_de_teiichi_00_01, speech[24]);
    }

    @Test
    public void ticksAreHundredMillisecondsRoundingHalvesUp() {
        // At 100 ms a tick, with halves rounding up, 250 ms gives three ticks of drawable 1; 49 ms
        // gives none, so drawable 2 drops out; and 50 ms gives one tick of drawable 3, making {1,
        // 1, 1, 3}.
        ConfigOrigin.tap_00[0] = new AnimBean(1, 250);
        ConfigOrigin.tap_00[1] = new AnimBean(2, 49);
        ConfigOrigin.tap_00[2] = new AnimBean(3, 50);
        assertArrayEquals(new int[] {1, 1, 1, 3}, ConfigOrigin.get_tap_00());
        AnimBean[] kept = ConfigOrigin.tap_01;
        // The static table is swapped for an empty one, which must give an empty array, and it is
        // put back in finally so later tests see it.
        ConfigOrigin.tap_01 = new AnimBean[0];
        try {
            assertEquals(0, ConfigOrigin.get_tap_01().length);
        } finally {
            ConfigOrigin.tap_01 = kept;
        }
    }
}
