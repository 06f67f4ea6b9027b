/*
 * Shows a guide screen with swipeable step cards in a ViewPager, a row of indicator dots and an
 * animated GIF, and logs how long each visit lasts. The "group" extra equal to "group" selects the
 * custom-widget variant, which has five steps instead of three, its own GIF and its own duration
 * event. The "title" extra is a string resource id, and "isTitle" chooses between the title bar
 * and the skip button. getData adds one dot per step. onPageSelected then moves the enabled state
 * between dots, using mCurrentIndex to remember the previous page.
 */
package com.obneria.locket.widget.zhaopian.yiquan.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvovo.module.common.base.BaseActivity
import com.ixvovo.module.common.utils.FireBaseAnalyticsEventUtils
import com.ixvovo.module.common.utils.languagebean.LanguageUtil
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.bean.GuideBean
import kotlinx.android.synthetic.main.activity_guide.*
import kotlinx.android.synthetic.main.guide_rec_item.view.*

class GuideActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    override fun setLayoutId(): Int? {
        return R.layout.activity_guide
    }

    // Index of the dot that is currently enabled; it starts at 0 because initView enables child 0.
    private var mCurrentIndex: Int = 0
    var startTime:Long=0
    // Each visit is timed from its own resume, so a pause logs only the time since then.
    override fun onResume() {
        super.onResume()
        startTime=System.currentTimeMillis()
    }
    override fun onPause() {
        super.onPause()
        // Elapsed milliseconds since the last resume; for example, a resume at 10000 and a pause
        // at 13500 logs "3500".
        val amount: Long = System.currentTimeMillis() - startTime
        if(intent.getStringExtra("group")=="group") {
            val bundle = Bundle()
            bundle.putString("Duration", amount.toString())
            FireBaseAnalyticsEventUtils.logEvent(
                FireBaseAnalyticsEventUtils.UserDefinedWidgetGuideDuration, bundle
            )
        }else{
            val bundle = Bundle()
            bundle.putString("Duration", amount.toString())
            FireBaseAnalyticsEventUtils.logEvent(
                FireBaseAnalyticsEventUtils.GuideDuration, bundle
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        startTime=System.currentTimeMillis()
        fullScreen(this, R.color.white)
        // -1 means no title resource was passed, so R.string.add_widget is shown instead.
        title_text.text=LanguageUtil.getString(this,if(intent.getIntExtra("title",-1)==-1)R.string.add_widget else intent.getIntExtra("title",-1))
        if(intent.getBooleanExtra("isTitle",false)){
            pub_title.visibility= View.VISIBLE
            skip_but.visibility=View.INVISIBLE
        }else{
            pub_title.visibility= View.GONE
            skip_but.visibility=View.VISIBLE
        }
        back_but.setOnClickListener { finish() }
        skip_but.setOnClickListener { finish() }
        val url:String?
        if(LanguageUtil.getLocales(this).language=="zh"){
            if(intent.getStringExtra("group")=="group"){
                url="file:///android_asset/中文自定义.gif"
            }else{
                url="file:///android_asset/中文引导.gif"
            }
        }else{
            if(intent.getStringExtra("group")=="group"){
                url="file:///android_asset/英文自定义.gif"
            }else{
                url="file:///android_asset/英文引导.gif"
            }
        }
        val array=ArrayList<GuideBean>()
        array.add(GuideBean(LanguageUtil.getString(this,R.string.first_step),LanguageUtil.getString(this,R.string.long_press)))
        array.add(GuideBean(LanguageUtil.getString(this,R.string.second_step),LanguageUtil.getString(this,R.string.select_add)))
        array.add(GuideBean(LanguageUtil.getString(this,R.string.third_step),LanguageUtil.getString(this,R.string.search_us)))
        // The custom-widget variant appends two more steps, which gives five cards and five dots.
        if(intent.getStringExtra("group")=="group"){
            array.add(GuideBean(LanguageUtil.getString(this,R.string.fourth_step),LanguageUtil.getString(this,R.string.repeat_step)))
            array.add(GuideBean(LanguageUtil.getString(this,R.string.fifth_step),LanguageUtil.getString(this,R.string.select_widget)))

        }
        // The dots must exist before getChildAt(0) below; otherwise that call returns null.
        getData(array)
        val myAdapter=MyAdapter(array,this)
        tips_pager.adapter=myAdapter
        // The page listener is added only after this line, so the first page's dot is enabled here
        // by hand.
        ll_container.getChildAt(0).isEnabled = true
        tips_pager.addOnPageChangeListener(this)
        // The corner radius of 30 is in pixels.
        Glide.with(this).asGif().load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(30)))//设置圆角
            .into(imageView)
    }


    fun getData(array: ArrayList<GuideBean>){
        val size= array.size
        //准备小圆点
        for (i in 0 until size){
            val view= View(this)
            view.setBackgroundResource(R.drawable.background)
            // Starts disabled; the enabled flag marks only the current page.
            view.isEnabled = false
            //设置小圆点的宽和高
            val layoutParams = LinearLayout.LayoutParams(30, 30)
            if (i != 0) {
                layoutParams.leftMargin = 16
            }
            ll_container.addView(view, layoutParams)
        }
    }

    // Builds each page from the matching GuideBean title and content.
    class MyAdapter(var array: ArrayList<GuideBean>, var context: Context) : PagerAdapter() {
        private var viewList = ArrayList<View>()
        override fun getCount(): Int {
            return array.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so the key and the view are
            // compared directly.
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v=LayoutInflater.from(context).inflate(R.layout.guide_rec_item,null)
            v.title_text.text=array[position].title
            v.content_text.text=array[position].content
            container.addView(v)
            viewList.add(v)
            return v
        }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // obj is the view that instantiateItem returned for this position.
            container.removeView(obj as View)
        }
    }

    override fun initData() {
    }

    override fun onPageSelected(position: Int) {
        //setPageSelected
        ll_container.getChildAt(mCurrentIndex).isEnabled = false;
        ll_container.getChildAt(position).isEnabled = true
        mCurrentIndex = position
    }

    override fun setLayoutView(): View? {
        return null
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
