// Stand-in for Minecraft 1.20.1: reads the JSON resources and data of every pack on the classpath.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import com.google.gson.*;
import net.minecraft.resources.*;

public final class ResourceManager {
    private ResourceManager() {}

    /** Every {@code <root>/<namespace>/<type>/<path>.json} (or, for an empty type, every JSON of each namespace), by namespace:path. */
    public static Map<ResourceLocation, JsonElement> listJson(String root, String type) {
        Map<ResourceLocation, JsonElement> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = ResourceManager.class.getClassLoader().getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    var jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    jar.stream().forEach(e -> add(found, root, type, e.getName(), () -> jar.getInputStream(e)));
                } else {
                    Path base = Paths.get(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve(root))) {
                        files.filter(Files::isRegularFile).forEach(p ->
                            add(found, root, type, base.relativize(p).toString().replace('\\', '/'), () -> Files.newInputStream(p)));
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot list " + root, e);
        }
        return found;
    }

    private interface Opener { InputStream open() throws IOException; }

    private static void add(Map<ResourceLocation, JsonElement> found, String root, String type, String name, Opener opener) {
        String[] parts = name.split("/", 3);
        String prefix = type.isEmpty() ? "" : type + "/";
        if (parts.length < 3 || !parts[0].equals(root) || !parts[2].startsWith(prefix) || !name.endsWith(".json")) return;
        try (InputStream in = opener.open()) {
            // A same id in two classpath roots keeps only the last one read, while Minecraft's tag
            // loading merges the values of both.
            found.put(new ResourceLocation(parts[1], parts[2].substring(prefix.length(), parts[2].length() - 5)),
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
