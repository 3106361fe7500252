package jp.co.allatra.livepaper.working.list;

/**
 * One frame of an animation pattern: a drawable id and how long it shows.
 */
public class AnimBean {
    public int id;
    public int millisecond;

    public AnimBean(int id, int millisecond) {
        this.id = id;
        this.millisecond = millisecond;
    }
}
