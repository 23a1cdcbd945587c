/*
 * Forwards every call made through a dynamic proxy to the wrapped config by reflection and returns
 * its result.
 */
package com.dallatia.camviewplus.utils.settings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 产品配置接口调用处理器。
 */
public class ProductConfigInvocationHandler implements InvocationHandler {

    private BaseProductConfig config;

    public ProductConfigInvocationHandler(BaseProductConfig config) {
        this.config = config;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {

        // Exceptions thrown by the config arrive wrapped in InvocationTargetException and are
        // rethrown as declared.
        return method.invoke(config, args);
    }
}
