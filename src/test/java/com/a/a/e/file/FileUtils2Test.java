/*
 * Checks how FileUtils2 resolves paths and copies and reads files, with a JUnit temporary folder
 * as the file root. Relative paths resolve under that root, and absolute paths pass through
 * unchanged. Missing files, directories and null streams give null.
 */
package com.a.a.e.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String root;

    @Before
    public void setUp() {
        root = folder.getRoot().getPath() + "/";
        // Set before each test, so that every relative path in the assertions resolves under the
        // fresh temporary folder.
        System.setProperty("file.root", root);
    }

    @Test
    public void pathsResolveAgainstTheRootAndMapPetExtensions() {
        assertEquals(root + "local/paths.xml", FileUtils2.resolvePath("local/paths.xml"));
        assertEquals("/data/paths.xml", FileUtils2.resolvePath("/data/paths.xml"));
        assertEquals(root, FileUtils2.resolvePath(null));
        // A ".swf.pet" path becomes ".vla" and a ".jpg.pet" path becomes ".vld". Any other ".pet"
        // path, such as ".txt.pet", just loses the ".pet".
        assertEquals(root + "pets/cat.vla", FileUtils2.resolvePath("pets/cat.swf.pet"));
        assertEquals(root + "pets/cat.vld", FileUtils2.resolvePath("pets/cat.jpg.pet"));
        assertEquals(root + "pets/cat.txt", FileUtils2.resolvePath("pets/cat.txt.pet"));
    }

    @Test
    public void filesAreCopiedAndRead() throws Exception {
        byte[] bytes = new byte[25000];
        for (int i = 0; i < bytes.length; i++) {
            // The cast wraps every 256 values, so i = 300 stores 44 and the 25000 bytes repeat the
            // range 0 to 255.
            bytes[i] = (byte) i;
        }
        String path = root + "deep/folder/data.bin";
        // The folder "deep/folder" does not exist yet, so copyToFile has to create the parent
        // directories itself.
        FileUtils2.copyToFile(new ByteArrayInputStream(bytes), path);
        assertArrayEquals(bytes, FileUtils2.readFileBytes(path));
        assertArrayEquals(bytes, FileUtils2.toByteArray(new ByteArrayInputStream(bytes)));
        assertNull(FileUtils2.toByteArray(null));
        assertNull(FileUtils2.readFileBytes(root + "missing.bin"));
        // The path names a directory that now exists, and reading it still returns null rather
        // than throwing.
        assertNull(FileUtils2.readFileBytes(new File(root, "deep").getPath()));
    }
}
