/*
 * Copies the entries of the input jar, except directories and the root module-info.class, into the
 * output folder, rewriting class files on the way. For each class, main chains a ClassReader, then
 * registerRoutes when the entry is LogisticsCenter, then a ClassRemapper and a ClassWriter. The
 * remapper sends internal names through mapName and dotted string constants through mapValue, both
 * driven by the static CLASSES table. Because registerRoutes sits before the remapper, the calls
 * it inserts pass through the remapper too, but they come out unchanged since neither their owner
 * nor their strings start with a support prefix. Each class file is saved under its mapped name,
 * other resources under their original path.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build tool (run by build/android-prepare.sh): copies a jar into a folder, pointing its
 * references to the old Android support library at the AndroidX classes that replaced them.
 * ARouter and vlayout are served only in support-library builds; the app uses AndroidX.
 * In ARouter it also fills LogisticsCenter.loadRouterMap with the register calls that ARouter's
 * Gradle plugin would add, for ARouter's own tables and the ones this build generates (module
 * "app"): ARouter's other
 * way, scanning the dex files, finds nothing on the JVM.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java IN.jar OUT_DIR
 */
public class Jetify {
    /**
     * Keys and values are internal names with slashes. Nested classes need no entries: mapName
     * carries any "$..." suffix over, and since a key matches only whole or followed by "$",
     * insertion order never decides a match.
     */
    private static final Map<String, String> CLASSES = new LinkedHashMap<>();

    static {
        CLASSES.put("android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap");
        CLASSES.put("android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap");
        CLASSES.put("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");
        CLASSES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        CLASSES.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        CLASSES.put("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager");
        CLASSES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        CLASSES.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        CLASSES.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
        CLASSES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
    }

    private static final String LOGISTICS_CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    /**
     * Dotted binary names, since register receives a String; they are pushed as constants in this
     * order, which is the order of the register calls.
     */
    private static final String[] ROUTE_TABLES = {
        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
        "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    /** Adds register(table) calls at the end of LogisticsCenter.loadRouterMap(), as the plugin does. */
    static ClassVisitor registerRoutes(ClassVisitor next) {
        return new ClassVisitor(Opcodes.ASM9, next) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exceptions);
                // Only the no-argument void overload is wrapped; every other method goes through
                // the remapper unchanged.
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The calls go before each plain RETURN, so a method with several return
                        // points registers the tables on every path.
                        if (opcode == Opcodes.RETURN) {
                            for (String table : ROUTE_TABLES) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, LOGISTICS_CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        };
    }

    /**
     * Maps one internal name: the whole annotation package by prefix, else a CLASSES key matched
     * exactly or as an outer class. Example: android/support/v7/widget/RecyclerView$Adapter gives
     * androidx/recyclerview/widget/RecyclerView$Adapter, while
     * android/support/v7/widget/RecyclerViewX and unlisted names come back unchanged.
     */
    static String mapName(String name) {
        if (name.startsWith("android/support/annotation/")) {
            return "androidx/annotation/" + name.substring("android/support/annotation/".length());
        }
        for (Map.Entry<String, String> e : CLASSES.entrySet()) {
            String old = e.getKey();
            if (name.equals(old) || name.startsWith(old + "$")) {
                return e.getValue() + name.substring(old.length());
            }
        }
        return name;
    }

    public static void main(String[] args) throws IOException {
        // args[1] is the output folder and args[0] the input jar.
        Path out = Paths.get(args[1]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return mapName(internalName);
            }

            @Override
            public Object mapValue(Object value) {
                // Class names held as strings, such as an annotation processor's type lookups.
                if (value instanceof String && ((String) value).startsWith("android.support.")) {
                    // Round-trips through the slash form so mapName can be reused, e.g.
                    // "android.support.v4.app.Fragment" becomes "androidx.fragment.app.Fragment";
                    // other values, such as types and handles, take the default handling.
                    return mapName(((String) value).replace('.', '/')).replace('/', '.');
                }
                return super.mapValue(value);
            }
        };
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Paths.get(args[0])))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.isDirectory() || entry.getName().equals("module-info.class")) {
                    continue;
                }
                // Reads only the current entry, up to its end.
                byte[] data = zip.readAllBytes();
                String name = entry.getName();
                if (name.endsWith(".class")) {
                    ClassReader reader = new ClassReader(data);
                    // COMPUTE_MAXS lets ASM recompute the stack size that the extra string push
                    // needs; frames are kept as read, since the inserted calls add no jumps.
                    ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                    ClassVisitor visitor = new ClassRemapper(writer, remapper);
                    if (name.equals(LOGISTICS_CENTER + ".class")) {
                        visitor = registerRoutes(visitor);
                    }
                    reader.accept(visitor, 0);
                    data = writer.toByteArray();
                    // Renaming the path keeps the file where its new class name points, e.g.
                    // android/support/v4/util/ArrayMap$1.class is written as
                    // androidx/collection/ArrayMap$1.class.
                    name = mapName(name.substring(0, name.length() - ".class".length())) + ".class";
                }
                Path target = out.resolve(name);
                Files.createDirectories(target.getParent());
                // An existing file at the target is overwritten.
                Files.write(target, data);
            }
        }
    }
}
