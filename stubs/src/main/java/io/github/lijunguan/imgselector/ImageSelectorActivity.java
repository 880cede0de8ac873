/*
 * Picking screen of the imgselector replacement (see ImageSelector), written for this project: a
 * grid of the pictures on the device (MediaStore, newest first) built in code. In the multi model
 * a tap marks or unmarks a picture, up to the max count, and the top bar's button returns the
 * marked paths; in the single model a tap returns that picture at once. Back returns nothing.
 */
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSelectorActivity extends Activity {

    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private final ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private int mModel;
    private int mMaxCount;
    private int mCellSize;
    private TextView mConfirm;
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mModel = intent.getIntExtra(ImageSelector.EXTRA_MODEL, ImageSelector.MULTI_MODEL);
        mMaxCount = intent.getIntExtra(ImageSelector.EXTRA_MAX_COUNT, 9);
        int columns = intent.getIntExtra(ImageSelector.EXTRA_COLUMNS, 3);
        int toolbarColor = intent.getIntExtra(ImageSelector.EXTRA_TOOLBAR_COLOR, 0xFF333333);
        float density = getResources().getDisplayMetrics().density;
        mCellSize = getResources().getDisplayMetrics().widthPixels / columns;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(toolbarColor);
        int padding = (int) (12 * density);
        bar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mConfirm = new TextView(this);
        mConfirm.setTextColor(Color.WHITE);
        mConfirm.setTextSize(16);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mSelected.isEmpty()) {
                    finishWith(mSelected);
                }
            }
        });
        mConfirm.setVisibility(mModel == ImageSelector.MULTI_MODEL ? View.VISIBLE : View.GONE);
        bar.addView(mConfirm);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        mAdapter = new ImageAdapter();
        grid.setAdapter(mAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadImages();
        updateConfirm();
    }

    @Override
    protected void onDestroy() {
        mDecoder.shutdownNow();
        super.onDestroy();
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    mImages.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onImageTapped(String path) {
        if (mModel != ImageSelector.MULTI_MODEL) {
            ArrayList<String> result = new ArrayList<>();
            result.add(path);
            finishWith(result);
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            Toast.makeText(this, "最多选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        updateConfirm();
        mAdapter.notifyDataSetChanged();
    }

    private void updateConfirm() {
        mConfirm.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(ImageSelector.SELECTED_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ImageView cell;
            if (convertView == null) {
                cell = new ImageView(ImageSelectorActivity.this);
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setLayoutParams(new AbsListView.LayoutParams(mCellSize, mCellSize));
            } else {
                cell = (ImageView) convertView;
            }
            final String path = mImages.get(position);
            boolean selected = mSelected.contains(path);
            // A marked picture gets a thick coloured frame and is dimmed.
            int frame = selected ? mCellSize / 16 : 0;
            cell.setPadding(frame, frame, frame, frame);
            cell.setBackgroundColor(selected ? 0xFF4CAF50 : Color.TRANSPARENT);
            cell.setAlpha(selected ? 0.7f : 1f);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageTapped(path);
                }
            });
            if (!path.equals(cell.getTag())) {
                cell.setTag(path);
                cell.setImageDrawable(null);
                mDecoder.execute(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = decodeThumbnail(path, mCellSize);
                        cell.post(new Runnable() {
                            @Override
                            public void run() {
                                // The cell may show another picture by now.
                                if (path.equals(cell.getTag())) {
                                    cell.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                });
            }
            return cell;
        }
    }

    /** The picture at path scaled down by a power of two to about size pixels, or null. */
    private static Bitmap decodeThumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
