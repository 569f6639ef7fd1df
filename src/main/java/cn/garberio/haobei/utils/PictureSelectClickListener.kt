/*
 * Opens the image gallery picker on a tap while capping the shared picture list at three entries;
 * the picked results return to the activity under request code 2000.
 */
package cn.garberio.haobei.utils

import android.app.Activity
import android.view.View

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.ui.widget.GlideEngine

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

class PictureSelectClickListener(private val activity: Activity) :View.OnClickListener{
    override fun onClick(v: View) {

        // A size above 2 means three pictures are already held, so a toast is shown and the picker
        // never opens.
        if (ShowDialogIntegration.pictureUrl.size>2){
            ToastUtil.showShort("最多只能上传3张图片")
            return
        }
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.custom_picture_default_style)
            .enableCrop(false)
            .isDragFrame(false)//是否可拖动裁剪框
            .circleDimmedLayer(true)
            .freeStyleCropEnabled(false)//裁剪框是否可拖拽
            .maxSelectNum(3-ShowDialogIntegration.pictureUrl.size)
            .showCropGrid(false)
            .showCropFrame(false) //是否显示裁剪矩形边框
            .loadImageEngine(GlideEngine.createGlideEngine()) //设置图片加载引擎
            .selectionMode(2)// 多选
            .forResult(2000)

    }

}
