// Stand-in for the AndroidX data-binding runtime (not served by Maven Central), written for this
// project.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the place of the app-level mapper that an Android build generates: it loads each module's
 * {@code DataBinderMapperImpl} by name from the fixed package list below (skipping modules that do
 * not have one), adds every mapper reachable through {@link DataBinderMapper#collectDependencies},
 * each class once, and asks them in that order.
 */
final class ModuleMappers {
    private static final String[] MODULE_PACKAGES = {
        "com.prisalin.ruyigou",
        "com.prisalin.commonsdk",
        "com.prisalin.biz_launcher",
        "com.prisalin.biz_login",
        "com.prisalin.biz_order",
        "com.prisalin.pinduoduo",
        "com.umeng.biz_res_com",
        "com.umeng.biz_mine",
        "com.umeng.biz_search",
        "com.example.biz_earn",
        "me.goldze.mvvmhabit",
    };

    private ModuleMappers() {
    }

    /** Loaded on first use, once per class loader. */
    private static final class Loaded {
        static final List<DataBinderMapper> MAPPERS = load();
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : Loaded.MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : Loaded.MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    static String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : Loaded.MAPPERS) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    private static List<DataBinderMapper> load() {
        Map<Class<?>, DataBinderMapper> byClass = new LinkedHashMap<>();
        ClassLoader loader = ModuleMappers.class.getClassLoader();
        for (String pkg : MODULE_PACKAGES) {
            String name = pkg + ".DataBinderMapperImpl";
            Class<?> type;
            try {
                type = Class.forName(name, true, loader);
            } catch (ClassNotFoundException absent) {
                continue; // this module has no data-binding layouts
            }
            try {
                add(byClass, (DataBinderMapper) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Cannot create data-binding mapper " + name, e);
            }
        }
        return Collections.unmodifiableList(new ArrayList<>(byClass.values()));
    }

    private static void add(Map<Class<?>, DataBinderMapper> byClass, DataBinderMapper mapper) {
        if (byClass.containsKey(mapper.getClass())) {
            return;
        }
        byClass.put(mapper.getClass(), mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(byClass, dependency);
        }
    }
}
