/*
 * Shows an article passed in by Intent: the title becomes the page title, and the RichText library
 * renders the HTML content into one TextView. Tapping an image in the rendered text opens
 * GQAlbumBrowserActivity at that image, with all of the article's images as the album.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQImagePageBean;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

public class GQNewsInfoActivity extends BaseActivity {

    String title;
    String content;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void initView() {
        // content is set in initData; when it is null or empty nothing is rendered.
        if (!TextUtils.isEmpty(content)){
            RichText.from(content)
                    .autoFix(true)
                    .async(true)
                    .clickable(true)
                    .imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> list, int i) {
                            // Each URL becomes a bean whose image and thumb are both that URL,
                            // kept in list order so the clicked index i points to the same image
                            // in the album.
                            GQImagePageBean pageBean = new GQImagePageBean();
                            List<GQImageBean> imageBeanList = new ArrayList<GQImageBean>();
                            for (String url : list){
                                GQImageBean bean = new GQImageBean(url);
                                bean.setImage(url);
                                bean.setThumb(url);
                                imageBeanList.add(bean);
                            }
                            pageBean.setImageBeen(imageBeanList);
                            Intent intent = new Intent(GQNewsInfoActivity.this.context, GQAlbumBrowserActivity.class);
                            intent.putExtra("position", i);
                            intent.putExtra("GQImagePageBean", pageBean);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            GQNewsInfoActivity.this.startActivity(intent);
                        }
                    })
                    .into(tvContent);
            tvContent.setTextSize(14);
            tvContent.setTextColor(getResources().getColor(R.color.activity_text));
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");

        // Concatenating with "" makes a missing title show as the text "null".
        setTitle(""+title);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_newinfo_layout;
    }

    @Override
    protected void initListener() {

    }
}
