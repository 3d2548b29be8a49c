package com.elsavia.shared.mvpframe.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and the model a screen names in its generic superclass, e.g.
 * {@code BaseFrameActivity<XPresenter, XModel>}: getT(this, 0) gives a new XPresenter.
 */
public class TUtil {
    public static <T> T getT(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        //noinspection unchecked
                        return ((Class<T>) args[i]).newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        throw new RuntimeException("cannot create " + args[i], e);
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
