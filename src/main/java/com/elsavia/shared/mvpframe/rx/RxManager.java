package com.elsavia.shared.mvpframe.rx;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the subscriptions of one presenter, and joins it to the event bus that all presenters
 * share: post(name, value) reaches every on(name, action) of any RxManager still alive, on the
 * main thread. clear() ends this manager's requests and listeners only.
 */
public class RxManager {
    /** One bus for the whole process; an event is a {name, value} pair. */
    private static final Subject<Object[], Object[]> BUS = new SerializedSubject<>(PublishSubject.<Object[]>create());

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    public void on(final String eventName, final Action1<Object> action1) {
        mCompositeSubscription.add(BUS
                .filter(new Func1<Object[], Boolean>() {
                    @Override
                    public Boolean call(Object[] event) {
                        return eventName.equals(event[0]);
                    }
                })
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object[]>() {
                    @Override
                    public void call(Object[] event) {
                        action1.call(event[1]);
                    }
                }));
    }

    public void post(String tag, Object content) {
        BUS.onNext(new Object[]{tag, content});
    }

    public void clear() {
        mCompositeSubscription.clear();
    }
}
