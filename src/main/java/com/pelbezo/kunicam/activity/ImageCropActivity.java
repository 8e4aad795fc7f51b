/*
 * Crop screen built on CropImageView, with buttons to close, confirm, rotate by quarter turns, and
 * switch between a free crop box and five fixed width:height ratios. Confirm replaces the bitmap
 * in CropHolder with the cropped one and finishes. Close finishes through closeActivity and leaves
 * the holder as it was. All listeners are set in onCreate before the image is loaded.
 */
package com.pelbezo.kunicam.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.camerafilter.kedakcam.insta.yellowsun.retrofilter.xiaomi.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.CropHolder;

/**
 * Crop screen. It reads its source from CropHolder.bitmap and writes the crop back to the same
 * field, so data moves through that static field, not an Intent.
 */
public class ImageCropActivity extends AppBaseActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    public ImageButton closeButton;
    public ImageButton confirmButton;
    public ImageButton rotateButton;
    public CropImageView cropView;
    /**
     * Rotation in degrees, kept in step with the quarter turns sent to cropView.
     */
    public int rotation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropimage);
        closeButton = findViewById(R.id.closebutton);
        confirmButton = findViewById(R.id.surebutton);
        rotateButton = findViewById(R.id.rotatebutton);
        cropView = findViewById(R.id.cropImageView);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClick();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmCrop();
            }
        });

        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateImage();
            }
        });

        //aspect ratio
        findViewById(R.id.freebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFreeRatio();
            }
        });

        findViewById(R.id.oneonebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatio1x1();
            }
        });

        findViewById(R.id.twothreebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatio2x3();
            }
        });

        findViewById(R.id.threetwobutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatio3x2();
            }
        });

        findViewById(R.id.ninesixteenbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatio9x16();
            }
        });

        findViewById(R.id.sixteenninebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRatio16x9();
            }
        });

        cropView.setOnSetImageUriCompleteListener(this);
        cropView.setOnCropImageCompleteListener(this);

        // The image must be in CropHolder.bitmap before this activity starts.
        cropView.setImageBitmap(CropHolder.bitmap);
    }

    public void onCloseClick(){
        closeActivity();
    }

    public void confirmCrop(){
        // getCroppedImage returns the crop of the current box directly, so the result is in the
        // holder before finish. It overwrites the source bitmap there.
        CropHolder.bitmap = cropView.getCroppedImage();
        finish();
    }

    public void setFreeRatio(){
        // Unlocks the box so it can be dragged to any shape; choosing a ratio locks it again.
        cropView.setFixedAspectRatio(false);
    }

    public void setRatio1x1(){
        // Values are width then height, so 1,1 is a square; setting a ratio also fixes the box to
        // it.
        cropView.setAspectRatio(1,1);
    }

    public void setRatio2x3(){
        // 2:3 is taller than wide; 3:2 below is its landscape form.
        cropView.setAspectRatio(2,3);
    }

    public void setRatio3x2(){
        cropView.setAspectRatio(3,2);
    }

    public void setRatio9x16(){
        // 9:16 is a tall portrait box; 16:9 below is its wide counterpart.
        cropView.setAspectRatio(9,16);
    }

    public void setRatio16x9(){
        cropView.setAspectRatio(16,9);
    }

    public void rotateImage(){
        // Stays within 0..270 in steps of 90; the view turns by 90 from where it is.
        rotation = (rotation + 90)%360;
        cropView.rotateImage(90);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception e) {

    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

    }
}
