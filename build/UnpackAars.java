import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by the pom: unpacks each AAR that copy-dependencies put in a folder. Its
 * classes.jar and libs/*.jar are unzipped into the classes folder; its res/ and manifest go to
 * target/aar/NAME/ for aapt.
 * Usage: java build/UnpackAars.java AAR_FOLDER CLASSES_FOLDER RES_FOLDER
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]);
        Path classes = Paths.get(args[1]);
        Path resRoot = Paths.get(args[2]);
        // A missing or non-directory AAR folder is not an error: nothing is unpacked and no folder
        // is created.
        if (!Files.isDirectory(aars)) {
            return;
        }
        Files.createDirectories(classes);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : files) {
                // Only a trailing .aar is stripped, e.g. lib-1.2.aar gives the res folder lib-1.2.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                unpackAar(aar, classes, resRoot.resolve(name));
            }
        }
    }

    static void unpackAar(Path aar, Path classes, Path resDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String path = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // Entries that match neither branch, such as jni/ or assets/ files, are skipped.
                if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                    unzip(in, classes);
                } else if (path.startsWith("res/") || path.equals("AndroidManifest.xml")) {
                    Path target = resDir.resolve(path);
                    Files.createDirectories(target.getParent());
                    // Files.copy stops at the end of the current entry, because the zip stream
                    // reports end of data there.
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzip(InputStream jar, Path target) throws IOException {
        // The inner stream is left open because closing a ZipInputStream closes the stream it
        // wraps, which here is the AAR still being iterated.
        ZipInputStream in = new ZipInputStream(jar);
        ZipEntry entry;
        while ((entry = in.getNextEntry()) != null) {
            // META-INF entries are skipped, so the manifests and signature files of the different
            // jars never land in the shared classes folder.
            if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                continue;
            }
            Path out = target.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            // All jars share one folder, so a class found in two jars keeps whichever copy was
            // extracted last.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
