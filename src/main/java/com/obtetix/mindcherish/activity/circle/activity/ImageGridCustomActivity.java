/*
 * Lets the user pick photos from a three-column grid of gallery images, or take one with the
 * camera, within ImagePicker's select limit. The choice lives in selectedImages, which starts from
 * the caller's list; grid taps toggle items by file path and update the done button. Both the done
 * button and a finished camera shot end the screen through setResultItems. In direct-camera mode
 * the grid is never filled, and a cancelled or failed shot just closes the screen.
 */
package com.obtetix.mindcherish.activity.circle.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.util.ProviderUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Description 自定义选图网格：读取相册图片，按 ImagePicker 的设置（数量上限、是否显示拍照格）多选；
 * extra "TAKE" 为 true 时直接拍照，"IMAGES" 为已选图片。结果以 ImagePicker.RESULT_CODE_ITEMS 返回，
 * 图片在 ImagePicker.EXTRA_RESULT_ITEMS 中
 */
public class ImageGridCustomActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Request code for the camera; onActivityResult ignores every other code.
     */
    private static final int REQUEST_CODE_CAMERA = 1001;

    private ImagePicker imagePicker;
    /**
     * Gallery images in display order; only loadImages fills it, so it stays empty in
     * direct-camera mode.
     */
    private ArrayList<ImageItem> allImages = new ArrayList<>();
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Target file of the latest camera launch; onActivityResult reads its path, so it must be set
     * before the camera returns.
     */
    private File takeImageFile;
    private boolean isTake = false;

    private TextView tvComplete;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid_custom);
        setStatusTransparent(false);
        imagePicker = ImagePicker.getInstance();

        Intent intent = getIntent();
        if (intent != null) {
            isTake = intent.getBooleanExtra("TAKE", false);
            // The caller's earlier choice is preselected. Items are matched later by path, so
            // these need not be the same objects as the gallery items.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("IMAGES");
            if (images != null) {
                selectedImages.addAll(images);
            }
        }

        findViewById(R.id.iv_back_image_grid).setOnClickListener(this);
        tvComplete = (TextView) findViewById(R.id.tv_complete_image_grid);
        tvComplete.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_image_grid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        // Shows the count of preselected items; for example, 2 items with a limit of 9 read
        // "完成(2/9)".
        setCompleteText();

        if (isTake) {
            takePicture();
        } else {
            loadImages();
        }
    }

    /**
     * 读取相册图片，按添加时间倒序
     */
    private void loadImages() {
        allImages.clear();
        Cursor cursor = null;
        try {
            // Reads only the file path column, newest first by DATE_ADDED, and skips rows without
            // a path.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        ImageItem item = new ImageItem();
                        item.path = path;
                        allImages.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The grid is refreshed once after the whole list is read, not once per row.
        adapter.notifyDataSetChanged();
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Each shot gets a new name from the current time in milliseconds, inside the app's own
        // pictures folder.
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // The camera app gets a FileProvider address under the authority from ProviderUtil,
            // with read and write grants, instead of a raw file path.
            Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), takeImageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            // In direct-camera mode there is no grid to fall back to, so the screen closes.
            if (isTake) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK && takeImageFile != null) {
                ImageItem item = new ImageItem();
                item.path = takeImageFile.getAbsolutePath();
                if (isTake) {
                    // Straight to the camera: only the new photo is returned.
                    ArrayList<ImageItem> images = new ArrayList<>();
                    images.add(item);
                    setResultItems(images);
                } else {
                    // From the grid, a shot is added only while the selection is below the limit,
                    // and the whole selection is then returned at once, which ends the screen.
                    if (selectedImages.size() < imagePicker.getSelectLimit()) {
                        selectedImages.add(item);
                    }
                    setResultItems(selectedImages);
                }
            } else if (isTake) {
                finish();
            }
        }
    }

    private void setResultItems(ArrayList<ImageItem> images) {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, images);
        // The result code is ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK, so callers must check
        // for that code.
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    private void setCompleteText() {
        tvComplete.setText("完成(" + selectedImages.size() + "/" + imagePicker.getSelectLimit() + ")");
    }

    /**
     * Compares by path because selected items may be separate objects from the gallery items;
     * returns -1 when nothing matches.
     */
    private int indexOfSelected(ImageItem item) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).path != null && selectedImages.get(i).path.equals(item.path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_image_grid) {
            // Back leaves without setting a result.
            finish();
        } else if (v.getId() == R.id.tv_complete_image_grid) {
            setResultItems(selectedImages);
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<GridViewHolder> {

        /**
         * When ImagePicker shows the camera, cell 0 is the camera cell and every picture cell is
         * shifted by one.
         */
        private int cameraCount() {
            return imagePicker.isShowCamera() ? 1 : 0;
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ImageGridCustomActivity.this).inflate(R.layout.item_image_grid_custom, parent, false);
            return new GridViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, int position) {
            // Both branches set visibility and the click listener, because a recycled holder may
            // come from the other kind of cell.
            if (position < cameraCount()) {
                holder.cbCheck.setVisibility(View.GONE);
                holder.ivThumb.setImageResource(R.mipmap.add_photo_25_icon);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedImages.size() >= imagePicker.getSelectLimit()) {
                            Toast.makeText(ImageGridCustomActivity.this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                        } else {
                            takePicture();
                        }
                    }
                });
                return;
            }
            // Example: with the camera cell shown, position 5 displays allImages[4].
            final ImageItem item = allImages.get(position - cameraCount());
            holder.cbCheck.setVisibility(View.VISIBLE);
            holder.cbCheck.setChecked(indexOfSelected(item) >= 0);
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridCustomActivity.this, item.path, holder.ivThumb, 0, 0);
            }
            final int adapterPosition = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = indexOfSelected(item);
                    if (index >= 0) {
                        selectedImages.remove(index);
                    } else if (selectedImages.size() >= imagePicker.getSelectLimit()) {
                        Toast.makeText(ImageGridCustomActivity.this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedImages.add(item);
                    }
                    setCompleteText();
                    // Rebinds only this cell so its checkbox shows the new state.
                    notifyItemChanged(adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return allImages.size() + cameraCount();
        }
    }

    private static class GridViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivThumb;
        private CheckBox cbCheck;

        GridViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.iv_thumb_image_grid);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check_image_grid);
            // The checkbox only shows state: clicks go to the row, and its tick is set from
            // selectedImages on each bind.
            cbCheck.setClickable(false);
        }
    }
}
