// Stand-in for Minecraft's data pack resource listing (not the real game): data/<namespace>/<folder>/** on the class path and in added datapacks.
package stubs.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public final class DataFiles {
    public static Map<String, URL> find(String folder, List<Path> datapacks) {
        Map<String, URL> found = new TreeMap<>();
        try {
            List<Path> roots = new ArrayList<>();
            for (URL url : Collections.list(ClassLoader.getSystemResources("data"))) roots.add(path(url.toURI()));
            for (Path datapack : datapacks) roots.add(datapack.resolve("data"));
            for (Path root : roots) {
                if (!Files.isDirectory(root)) continue;
                try (Stream<Path> namespaces = Files.list(root)) {
                    for (Path namespace : namespaces.toList()) {
                        Path base = namespace.resolve(folder);
                        if (!Files.isDirectory(base)) continue;
                        try (Stream<Path> files = Files.walk(base)) {
                            for (Path file : files.filter(Files::isRegularFile).toList()) {
                                String path = base.relativize(file).toString().replace('\\', '/');
                                // putIfAbsent keeps the first file for an id, and class path roots
                                // are listed before datapacks, so a datapack cannot replace a
                                // mod's file, whereas Minecraft lets the higher-priority pack win.
                                // For example, data/ns/f/a/b.json under folder f gives ns:a/b.
                                found.putIfAbsent(namespace.getFileName().toString().replace("/", "") + ":" + path.substring(0, path.lastIndexOf('.')), file.toUri().toURL());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    public static String read(URL url) {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path path(URI uri) throws IOException {
        if ("jar".equals(uri.getScheme())) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
        }
        return Path.of(uri);
    }
}
