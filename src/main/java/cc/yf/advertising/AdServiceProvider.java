package cc.yf.advertising;

public final class AdServiceProvider {

    /*
    这个类被称为 Bill Pugh Singleton Pattern（比尔·普格单例模式），
    是 Java 中最常用且推荐的单例实现方式之一。
     */
    // 静态内部类加载时机：外部类被加载时不会加载内部类
    private static final class ServiceHolder {
        /**
         * Created on the first getService call; JVM class initialization makes that thread-safe.
         */
        private static final AdService instance =
                new JhAdServiceImpl();
    }

    public static AdService getService() {
        return ServiceHolder.instance;
    }
}
