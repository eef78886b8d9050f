package com.aldavex.imgchoose;

/**
 * 文件夹里的图片, chosen in ImageFile (extra "folderName"): picks like the album; 完成 closes the
 * whole picker, 取消 goes back to the album, 相册 back to the folder list.
 */
public class ShowAllPhoto extends AlbumActivity {

	@Override
	void initButtons() {
		titleText.setText(getFolderName());
		cancelButton.setOnClickListener(new ShowAllPhotoCancelListener(this));
		folderButton.setOnClickListener(new ShowAllPhotoOpenListener(this, intent));
		previewButton.setOnClickListener(new ShowAllPhotoGalleryListener(this));
		okButton.setOnClickListener(new PickerFinishListener());
	}

	@Override
	String getFolderName() {
		return intent.getStringExtra("folderName");
	}
}
