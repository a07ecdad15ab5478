/*
 * Hands out candidate urls in one or more rounds over a fixed order. Urls marked earlier as
 * blocked go last, and deprioritized ones just before them. The marks live in two static sets
 * shared by every queue and are added through UrlEntry.block and deprioritize, so they only change
 * the order of queues built afterwards. Callers are expected to check hasNext before each call to
 * next.
 */
package com.bykv.vk.openvk.component.video.cache2;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class UrlQueue {
    private final ArrayList<UrlEntry> entries;
    private final int size;
    private int cursor = -1;
    private final int maxRounds;
    private int round;


    private static final Set<String> blockedUrls = new HashSet<>();
    private static final Set<String> deprioritizedUrls = new HashSet<>();

    public static Set getBlockedUrls() {
        return blockedUrls;
    }

    public static Set getDeprioritizedUrls() {
        return deprioritizedUrls;
    }

    public UrlQueue(List<String> urls) {
        if (urls.isEmpty()) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{32185, 204, 203, 213, 202, 153, 218,
                    216, 215, 158, 205, 153, 219, 220, 153, 220, 212, 201, 205, 192}));
        }

        this.size = urls.size();
        this.entries = new ArrayList<>(this.size);

        ArrayList<UrlEntry> deprioritized = null;
        ArrayList<UrlEntry> blocked = null;

        for (String url : urls) {
            UrlEntry entry = new UrlEntry(url);
            // A url found in both sets is treated as blocked, because that check comes first.
            if (blockedUrls.contains(url)) {
                if (blocked == null) {
                    blocked = new ArrayList<>();
                }

                blocked.add(entry);
            } else if (deprioritizedUrls.contains(url)) {
                if (deprioritized == null) {
                    deprioritized = new ArrayList<>();
                }

                deprioritized.add(entry);
            } else {
                this.entries.add(entry);
            }
        }

        if (deprioritized != null) {
            this.entries.addAll(deprioritized);
        }

        if (blocked != null) {
            this.entries.addAll(blocked);
        }

        Integer maxRounds = ProxyManager.maxRounds;
        if (maxRounds == null || maxRounds <= 0) {
            // Default when no positive round count is configured: two or more urls get one pass,
            // while a single url is tried twice.
            this.maxRounds = this.size >= 2 ? 1 : 2;
        } else {
            this.maxRounds = maxRounds;
        }
    }

    /**
     * A single-url queue always gets exactly one round, whatever ProxyManager.maxRounds says.
     */
    public UrlQueue(String url) {
        this.entries = new ArrayList<>(1);
        this.entries.add(new UrlEntry(url));
        this.size = 1;
        this.maxRounds = 1;
    }

    public boolean hasNext() {
        return this.round < this.maxRounds;
    }

    public UrlEntry next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        // handing out the last entry starts the next round
        int cur = this.cursor + 1;
        if (cur >= this.size - 1) {
            this.cursor = -1;
            this.round++;
        } else {
            this.cursor = cur;
        }

        UrlEntry entry = this.entries.get(cur);
        // The index counts across rounds: for three urls, the first round yields 0, 1, 2 (the last
        // as 1*3 + -1) and the second round yields 3, 4, 5.
        entry.index = this.round * this.size + this.cursor;
        return entry;
    }

    /**
     * The class is an inner class, so each entry is tied to the queue that created it. Its index
     * is assigned only when next returns it.
     */
    public class UrlEntry {
        public final String url;
        public int index;

        public UrlEntry(String url) {
            this.url = url;
        }

        /**
         * Adding a url here affects only queues built later, which then put that url last.
         */
        public void block() {
            getBlockedUrls().add(url);
        }

        public void deprioritize() {
            getDeprioritizedUrls().add(url);
        }

        @Override
        public String toString() {
            return this.url;
        }
    }

}
