/*
 * Applies a compact attribute byte array to a file on disk. The platform is chosen from the
 * lowercased os.name property: Windows gets DOS flags, and macOS or Linux get POSIX permissions.
 * Nothing happens for a null or empty array, for any other platform, or when the relevant bytes
 * are all zero. IOExceptions from setting attributes are swallowed, so a failure leaves the file
 * as it was.
 */
package melrario;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.HashSet;
import java.util.Set;

import net.lingala.zip4j.util.BitUtils;

public class FilePermissions {

    /**
     * Adds the permission only when the given bit, counted from the least significant bit, is set
     * in the byte.
     */
    public static void addPermission(byte b, int position, Set<PosixFilePermission> set, PosixFilePermission permission) {
        if (BitUtils.isBitSet(b, position)) {
            set.add(permission);
        }
    }

    public static void applyAttributes(Path path, byte[] fileAttributes) {
        if (fileAttributes != null && fileAttributes.length != 0) {
            final String os = System.getProperty("os.name").toLowerCase();
            if (os.contains("win")) {
                // Byte 0 holds the DOS attribute flags
                if (fileAttributes[0] != 0) {
                    final DosFileAttributeView view = Files.getFileAttributeView(path, DosFileAttributeView.class);
                    try {
                        // Bits 0, 1, 2 and 5 of byte 0 map to read-only, hidden, system and
                        // archive respectively.
                        view.setReadOnly(BitUtils.isBitSet(fileAttributes[0], 0));
                        view.setHidden(BitUtils.isBitSet(fileAttributes[0], 1));
                        view.setSystem(BitUtils.isBitSet(fileAttributes[0], 2));
                        view.setArchive(BitUtils.isBitSet(fileAttributes[0], 5));
                    } catch (final IOException ignored) {}
                }
            } else if (os.contains("mac") || os.contains("nux")) {
                // Bytes 2 and 3 hold the POSIX permission bits
                if (fileAttributes[2] != 0 || fileAttributes[3] != 0) {
                    try {
                        final Set<PosixFilePermission> set = new HashSet<>();
                        // Worked example: byte 3 with bit 0 set and byte 2 equal to 0xED (bits 7,
                        // 6, 5, 3, 2 and 0) give owner read, write and execute, plus group and
                        // others read and execute.
                        addPermission(fileAttributes[3], 0, set, PosixFilePermission.OWNER_READ);
                        addPermission(fileAttributes[2], 7, set, PosixFilePermission.OWNER_WRITE);
                        addPermission(fileAttributes[2], 6, set, PosixFilePermission.OWNER_EXECUTE);
                        addPermission(fileAttributes[2], 5, set, PosixFilePermission.GROUP_READ);
                        addPermission(fileAttributes[2], 4, set, PosixFilePermission.GROUP_WRITE);
                        addPermission(fileAttributes[2], 3, set, PosixFilePermission.GROUP_EXECUTE);
                        addPermission(fileAttributes[2], 2, set, PosixFilePermission.OTHERS_READ);
                        addPermission(fileAttributes[2], 1, set, PosixFilePermission.OTHERS_WRITE);
                        addPermission(fileAttributes[2], 0, set, PosixFilePermission.OTHERS_EXECUTE);
                        Files.setPosixFilePermissions(path, set);
                    } catch (final IOException ignored) {}
                }
            }
        }
    }
}
