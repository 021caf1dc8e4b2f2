/*
 * Checks where FileUtil.getNewFile puts a new picture file. When storage is mounted it goes in a
 * named folder under the public Pictures directory. When writing is denied and no folder is
 * cached, there is no file. When storage is unmounted it goes in the app's files directory.
 */
package com.dalrelio.puzzlekidsboys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dalrelio.puzzlekidsboys.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void newFileGoesToPicturesWhenStorageIsMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = FileUtil.getNewFile(RuntimeEnvironment.getApplication(), "PuzzleKidsBoys");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PuzzleKidsBoys");
        assertEquals(folder, file.getParentFile());
        assertTrue(folder.isDirectory());
        // The name is eight digits, an underscore, six digits and .jpg.
        assertTrue(file.getName().matches("\\d{8}_\\d{6}\\.jpg"));
    }

    @Test
    public void noNewFileWhenWriteIsDeniedAndNoFolderWasSet() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The folder is a static field that an earlier call may have set; clearing it lets the
        // denial decide.
        Field folder = FileUtil.class.getDeclaredField("mediaStorageDir");
        folder.setAccessible(true);
        folder.set(null, null);
        FileUtil.setPermissionWriteDenied(true);
        try {
            assertNull(FileUtil.getNewFile(RuntimeEnvironment.getApplication(), "PuzzleKidsBoys"));
        } finally {
            // Resets the static flag even when the assertion fails, so later tests are unaffected.
            FileUtil.setPermissionWriteDenied(false);
        }
    }

    @Test
    public void newFileGoesToAppFilesWithoutStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        File file = FileUtil.getNewFile(RuntimeEnvironment.getApplication(), "PuzzleKidsBoys");
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), file.getParentFile());
        assertTrue(file.getName().matches("\\d{8}_\\d{6}\\.jpg"));
    }
}
