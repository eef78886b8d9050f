/*
 * Runs the publishing screens and the album activities under Robolectric against a fake media
 * store of three temporary PNGs. Each test opens the album through a screen's add cell and the
 * dialog's 相册 button, then toggles grid cells. It checks the shared SelectedImages list, button
 * labels, finishing activities and results. The static images table, SelectedImages and
 * AppConfig.activityList are shared across tests, so setUp rebuilds or clears them before each
 * one.
 */
package com.aldavex.imgchoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.aldavex.myake.R;
import com.aldavex.myake.ui.PublisgAddBinliAct;
import com.aldavex.myake.ui.PublishAnLiAct;
import com.aldavex.utils.AppConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Choosing photos in the album from the publishing screens, the limit, folders and the preview's delete. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickTest {
	/** The device's images, newest first: path and folder. */
	static String[][] images;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The media store as the album queries it. */
	public static class Media extends ContentProvider {
		/**
		 * A null selection asks for every image, and otherwise only rows whose folder equals
		 * args[0]. The first projected column decides whether a row carries the path or the folder
		 * name.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(projection);
			for (String[] image : images) {
				if (selection == null || image[1].equals(args[0])) {
					c.addRow(projection[0].equals(MediaStore.Images.Media.DATA) ? new Object[] { image[0] } : new Object[] { image[1] });
				}
			}
			return c;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		// Two images are in Camera and one is in Screenshots, so the folder list shows counts 2
		// and 1.
		images = new String[][] { { png("a.png"), "Camera" }, { png("b.png"), "Screenshots" }, { png("c.png"), "Camera" } };
		// Registered under the media store's authority, so the album's queries reach Media.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
		SelectedImages.getImages().clear();
		AppConfig.activityList.clear();
	}

	private String png(String name) throws Exception {
		File f = tmp.newFile(name);
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
		return f.getAbsolutePath();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The "add picture" cell (the last) of a publishing screen's photo grid, then 相册: the album it opens. */
	private static AlbumActivity albumFrom(Activity screen, int grid) {
		AdapterView<?> photos = (AdapterView<?>) screen.findViewById(grid);
		// The add cell is the last one, after the photos already on the screen.
		int add = photos.getAdapter().getCount() - 1;
		photos.performItemClick(null, add, add);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
		// Starts the album from the intent the screen asked to start for a result, as the
		// framework would.
		return start(AlbumActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent);
	}

	/** A new case post (发布案例) and its album. */
	private static AlbumActivity casePostAlbum() {
		return albumFrom(start(PublishAnLiAct.class, new Intent()), R.id.other_case_grid);
	}

	/** A case's sub-item opened to edit (PublisgAddBinliAct), with photos already saved, and its album. */
	private static AlbumActivity editedCaseAlbum(String photos) {
		// The saved photos go in as one comma-separated string, under both imgs and imgs_s.
		Intent edit = new Intent().putExtra("flag", 1).putExtra("imgs", photos).putExtra("imgs_s", photos);
		return albumFrom(start(PublisgAddBinliAct.class, edit), R.id.photo_gallery);
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		T a = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return a;
	}

	private static void toggle(AlbumActivity album, int position) {
		// The position is a child index of the grid, and it matches the image index because all
		// cells are laid out.
		GridView grid = (GridView) album.findViewById(R.id.album_grid);
		((ToggleButton) grid.getChildAt(position).findViewById(R.id.toggle_button)).performClick();
		idle();
	}

	@Test
	public void picksTwoImagesForACasePost() {
		ActivityController<PublishAnLiAct> screen = Robolectric.buildActivity(PublishAnLiAct.class).setup();
		PublishAnLiAct publish = screen.get();
		GridView photos = (GridView) publish.findViewById(R.id.other_case_grid);
		// The grid of an empty screen holds only the add cell.
		assertEquals(1, photos.getAdapter().getCount());
		// the grid's last cell adds pictures
		shadowOf(photos).performItemClick(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnGallery).performClick();
		ShadowActivity.IntentForResult album = shadowOf(publish).getNextStartedActivityForResult();
		assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
		// 222 is the request code the case post uses for the album.
		assertEquals(222, album.requestCode);
		// The screen is paused and stopped, as it would be while the album covers it.
		screen.pause().stop();

		AlbumActivity a = start(AlbumActivity.class, album.intent);
		assertEquals(3, ((GridView) a.findViewById(R.id.album_grid)).getCount());
		toggle(a, 0);
		toggle(a, 2);
		// Two picks of the nine allowed.
		assertEquals("完成(2/9)", a.okButton.getText().toString());
		a.okButton.performClick();
		assertTrue(a.isFinishing());

		// The result is delivered before the screen comes back, so the screen can pick up the
		// selection.
		shadowOf(publish).receiveResult(album.intent, Activity.RESULT_OK, null);
		screen.restart().start().resume();
		// Paths come back in pick order: images 0 and 2.
		assertEquals(Arrays.asList(images[0][0], images[2][0]), publish.getImagePath());
		// Two photos plus the add cell.
		assertEquals(3, photos.getAdapter().getCount());
	}

	@Test
	public void refusesMoreThanTheScreenAllowsAndTakesBackAPick() {
		// eight photos saved with the case: one more fits its nine
		AlbumActivity a = editedCaseAlbum("../img_upload/1.jpg,../img_upload/2.jpg,../img_upload/3.jpg,../img_upload/4.jpg,"
				+ "../img_upload/5.jpg,../img_upload/6.jpg,../img_upload/7.jpg,../img_upload/8.jpg");
		// The ninth photo: eight saved plus this one.
		toggle(a, 0);
		// A tenth pick is refused with a toast, and its toggle is left unchecked.
		toggle(a, 1);
		assertEquals("已达到可选图片的最大数量", ShadowToast.getTextOfLatestToast());
		assertEquals(9, SelectedImages.getImages().size());
		GridView grid = (GridView) a.findViewById(R.id.album_grid);
		assertFalse(((ToggleButton) grid.getChildAt(1).findViewById(R.id.toggle_button)).isChecked());

		// at the limit a picked image can still be unpicked
		toggle(a, 0);
		// Unpicking brings the count back to the eight saved photos.
		assertEquals(8, SelectedImages.getImages().size());
		assertFalse(SelectedImages.getPaths().contains(images[0][0]));
	}

	@Test
	public void cancelUndoesOnlyThisVisitsPicks() {
		AlbumActivity a = editedCaseAlbum("../img_upload/1.jpg");
		toggle(a, 0);
		// The saved photo plus the pick made on this visit.
		assertEquals(2, SelectedImages.getImages().size());
		a.findViewById(R.id.album_cancel).performClick();
		assertTrue(a.isFinishing());
		// Cancel removes the pick made here but keeps the photo that was saved before the album
		// opened.
		assertEquals(Arrays.asList("../img_upload/1.jpg"), SelectedImages.getPaths());
	}

	@Test
	public void picksFromOneFolder() {
		AlbumActivity a = casePostAlbum();
		a.findViewById(R.id.album_folder).performClick();
		ShadowActivity.IntentForResult files = shadowOf(a).getNextStartedActivityForResult();
		// 220 is the request code for the folder list.
		assertEquals(220, files.requestCode);

		ImageFile f = start(ImageFile.class, files.intent);
		ListView list = (ListView) f.findViewById(R.id.file_list);
		// Folders appear with their image counts, Camera first because its image came first.
		assertEquals("Camera (2)", list.getItemAtPosition(0));
		assertEquals("Screenshots (1)", list.getItemAtPosition(1));
		shadowOf(list).performItemClick(1);
		Intent folder = shadowOf(f).getNextStartedActivity();
		// Choosing a folder opens its photos and closes the list.
		assertTrue(f.isFinishing());

		ShowAllPhoto s = start(ShowAllPhoto.class, folder);
		assertEquals("Screenshots", s.titleText.getText().toString());
		assertEquals(1, ((GridView) s.findViewById(R.id.album_grid)).getCount());
		toggle(s, 0);
		s.okButton.performClick();
		assertTrue(s.isFinishing());
		// Confirming in the folder view also finishes the album underneath.
		assertTrue(a.isFinishing());
		assertEquals(Arrays.asList(images[1][0]), SelectedImages.getPaths());
	}

	@Test
	public void previewDeletesTheShownImage() {
		AlbumActivity a = casePostAlbum();
		toggle(a, 0);
		toggle(a, 1);
		a.previewButton.performClick();
		GalleryActivity g = start(GalleryActivity.class, shadowOf(a).getNextStartedActivity());
		// The preview opens at the first pick.
		assertEquals(0, g.pager.getCurrentItem());

		g.findViewById(R.id.gallery_del).performClick();
		idle();
		// Deleting removes the shown image from the selection and unchecks it in the album.
		assertEquals(Arrays.asList(images[1][0]), SelectedImages.getPaths());
		assertEquals("完成(1/9)", g.sendButton.getText().toString());
		assertFalse(((ToggleButton) ((GridView) a.findViewById(R.id.album_grid)).getChildAt(0)
				.findViewById(R.id.toggle_button)).isChecked());

		g.findViewById(R.id.gallery_del).performClick();
		assertTrue(SelectedImages.getImages().isEmpty());
		// Deleting the last pick empties the selection and closes the preview.
		assertTrue(g.isFinishing());
	}
}
