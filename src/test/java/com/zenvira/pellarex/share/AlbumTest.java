/*
 * Tests the photo album screen reached from the publish screen's image grid, with MediaStore reads
 * answered by a ContentProvider defined here and registered under the "media" authority. Before
 * each test, fillDevice seeds eleven rows (ten alternating JPEG and PNG images, plus one GIF after
 * the first) and grants storage and camera permissions. openAlbum logs in as the parent, opens the
 * publish screen, taps its first grid cell and waits for the album grid to reach a given cell
 * count. The tests then tap cells, read selection labels, and compare the application's photo list
 * with the grid and with the camera intent.
 */
package com.zenvira.pellarex.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.zenvira.PellaRexApplication;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.album.activity.AlbumPreviewActivity;
import com.zenvira.pellarex.module.album.activity.SelectedPreviewActivity;
import com.zenvira.pellarex.module.publish.activity.PublishShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picking photos (J17), reached through the publish screen's image grid: the album lists the
 * device's JPEG and PNG images from MediaStore, takes at most nine picks and previews a tapped
 * image.
 */
public class AlbumTest extends AppTestBase {

    /** The device's MediaStore as the album reads it: the rows the test puts. */
    public static class DeviceMedia extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The test and the
         * provider share rows through this list, and fillDevice clears it before each test.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query returns all rows in these four columns, whatever the uri, projection,
            // selection or sort order. Any filtering or ordering is left to the album.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "mime_type", "_display_name", "duration"});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: it reports no type, and inserts, deletes and updates
            // change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void fillDevice() {
        DeviceMedia.rows.clear();
        for (int i = 1; i <= 10; i++) {
            // Even i gives a PNG and odd i a JPEG. For example, i=2 yields /sdcard/DCIM/p2.png
            // with image/png, and i=3 yields p3.jpg with image/jpeg. The duration column is null
            // for all of them.
            DeviceMedia.rows.add(new Object[]{"/sdcard/DCIM/p" + i + (i % 2 == 0 ? ".png" : ".jpg"),
                    i % 2 == 0 ? "image/png" : "image/jpeg", "p" + i, null});
            if (i == 1) {
                // Placed directly after p1, so the rows run p1, moving.gif, p2 … p10, eleven in
                // all.
                DeviceMedia.rows.add(new Object[]{"/sdcard/DCIM/moving.gif", "image/gif", "moving", null});
            }
        }
        // Registering under "media" routes MediaStore content URIs, whose authority is "media", to
        // DeviceMedia.
        Robolectric.buildContentProvider(DeviceMedia.class).create("media");
        // Granting these up front keeps the album and the camera from stopping at a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void theAlbumListsTheDevicesImagesAndPreviewsATappedOne() {
        // Eleven cells are one take-photo cell and the ten images, so of the eleven queried rows
        // one, the GIF, is not shown.
        SelectedPreviewActivity album = openAlbum(11);
        RecyclerView grid = album.binding.rvPreview;
        // Position 0 is the take-photo cell, so position 3 is the third image, p3.jpg.
        click(row(grid, 3));
        AlbumPreviewActivity preview = next(AlbumPreviewActivity.class);
        waitUntil("preview pages", () -> preview.binding.vp2Content.getAdapter().getItemCount() == 10);
        // Grid position 3 maps to preview page 2, and photo list index 2 holds p3.jpg. The preview
        // list therefore holds only the ten images, without the take-photo cell or the GIF.
        assertEquals(2, preview.binding.vp2Content.getCurrentItem());
        assertEquals("/sdcard/DCIM/p3.jpg", PellaRexApplication.getInstance().getPhotoList().get(2).getPath());
    }

    @Test
    public void aPhotoTakenFromTheFirstCellJoinsTheGridPicked() {
        SelectedPreviewActivity album = openAlbum(11);
        click(row(album.binding.rvPreview, 0));
        // Tapping the take-photo cell starts the camera for a result instead of opening a preview.
        Intent capture = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The result carries no data intent, so the album has only the EXTRA_OUTPUT uri it put in
        // the request to find the new photo.
        shadowOf(album).receiveResult(capture, Activity.RESULT_OK, null);

        // Twelve cells are the earlier eleven plus the captured photo.
        assertEquals(12, album.binding.rvPreview.getAdapter().getItemCount());
        // The captured photo lands at position 1, right after the take-photo cell, and is already
        // picked, with label "1".
        assertEquals("1", tag(album, 1).getText().toString());
        // The first photo list entry's file name matches the last segment of the output uri given
        // to the camera.
        assertEquals(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment(),
                new File(PellaRexApplication.getInstance().getPhotoList().get(0).getPath()).getName());
    }

    @Test
    public void aDeviceWithoutImagesStillOffersTheTakePhotoCell() {
        DeviceMedia.rows.clear();
        // With no rows, the single cell is the take-photo layout.
        assertEquals(R.layout.items_take_photo, openAlbum(1).binding.rvPreview.getAdapter().getItemViewType(0));
    }

    @Test
    public void atMostNineImagesArePicked() {
        SelectedPreviewActivity album = openAlbum(11);
        // Taps the labels of images 1 to 10 in order. The tenth tap goes past the limit of nine.
        for (int i = 1; i <= 10; i++) {
            click(tag(album, i));
        }
        assertEquals("最多只能选择9项", lastToast());
        assertEquals("9", tag(album, 9).getText().toString());
        // The rejected tenth image stays unpicked, with an empty label.
        assertEquals("", tag(album, 10).getText().toString());

        // Unpicking the second image renumbers the later picks, so the third image moves from 3 to
        // 2.
        click(tag(album, 2));
        assertEquals("2", tag(album, 3).getText().toString());
        // With a slot freed, the tenth image is accepted as the ninth pick.
        click(tag(album, 10));
        assertEquals("9", tag(album, 10).getText().toString());
    }

    /** Opens the album from the empty cell of the publish screen's image grid, once it has that many cells. */
    private static SelectedPreviewActivity openAlbum(int cells) {
        // Tab 1 of the share strip is a type page, where the publish button is visible.
        PublishShareActivity publish = ShareTest.openPublish(ShareTest.openShareTab(logIn(PARENT_PHONE, PASSWORD, 1)), 1);
        // Lays out the image grid so that getChildAt(0) has a view to tap.
        layOut(publish.binding.rvImage);
        click(publish.binding.rvImage.getChildAt(0));
        SelectedPreviewActivity album = next(SelectedPreviewActivity.class);
        // The take-photo cell comes first, then the ten JPEG and PNG images; the GIF is left out.
        waitUntil("device images", () -> album.binding.rvPreview.getAdapter().getItemCount() == cells);
        return album;
    }

    /** The selection label of the grid cell at position (the first image is at 1). */
    private static TextView tag(SelectedPreviewActivity album, int position) {
        // Position counts the take-photo cell at 0, so image n is at position n.
        return row(album.binding.rvPreview, position).findViewById(R.id.tv_check);
    }
}
