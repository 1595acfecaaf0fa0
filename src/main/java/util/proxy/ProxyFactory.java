/*
 * Builds a dynamic proxy that implements one interface and routes calls to the given handler,
 * using this class's class loader.
 */
package util.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ProxyFactory {
    public static Object createProxy(Class clazz, InvocationHandler handler) {
        // A null handler yields null instead of a proxy. clazz must be an interface, or
        // Proxy.newProxyInstance throws IllegalArgumentException.
        if (handler == null) {
            return null;
        }
        ClassLoader classLoader = ProxyFactory.class.getClassLoader();
        Class[] interfaces = new Class[1];
        interfaces[0] = clazz;
        Object instance = Proxy.newProxyInstance(classLoader, interfaces, handler);
        return clazz.cast(instance);
    }
}
