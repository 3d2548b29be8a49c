/*
 * Process-wide registry of RxJava subscriptions keyed by string, created eagerly as a singleton,
 * so a subscription added in one place can be cancelled elsewhere by its key.
 */
package com.elsavia.shared.mvpframe.rx;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class SubscrbeManage {
    private static SubscrbeManage ourInstance = new SubscrbeManage();
    private static final String TAG = "SubscrbeManage";
    public Map<String, Subscription> subMap = new HashMap<>();

    public static SubscrbeManage getInstance() {
        return ourInstance;
    }

    private SubscrbeManage() {
    }

    public void add(String key, Subscription sub) {
        // Putting under an existing key replaces that entry without unsubscribing the previous
        // subscription.
        subMap.put(key, sub);
    }

    public void unSubscription(String key) {
        if (subMap != null && subMap.containsKey(key)) {
            if (subMap.get(key) != null && !subMap.get(key).isUnsubscribed()) {
                subMap.get(key).unsubscribe();
            }
            // The key is removed even when its value is null or was already unsubscribed; an
            // unknown key does nothing.
            subMap.remove(key);
        }
    }
}
