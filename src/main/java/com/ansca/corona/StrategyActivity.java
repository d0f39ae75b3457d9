/*
 * Web guide screen: a WebView placed between a top bar and a bottom navigation bar, loading the
 * address passed in the "url" intent extra. onCreate first calls bottomControler, which loads
 * every asset image through initDrawable and builds the back, forward and reload buttons. It then
 * builds the top bar with a logo, the title, a progress spinner and a button that closes the
 * screen. The WebChromeClient drives the spinner, and the back key walks the page history before
 * leaving. Each button press and the visible time are reported to MobclickAgent under EventId
 * constants.
 */
package com.ansca.corona;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

  /**
   * 主类，用于游戏攻略显示页面的WebView
   * 
   */
  public class StrategyActivity extends Activity
  
  {
  	
    /**
     * Created in onCreate; the bottom buttons, the back key and both web clients all act on this
     * one instance.
     */
    private WebView webVeiw; // WebView
    private float density; // 当前设备像素密度
    private int width; // 底部按钮宽
    private int height; // 底部按钮高
    /**
     * Built by bottomControler; it must exist before onCreate adds it to the container.
     */
    private RelativeLayout webViewControler;
    /**
     * Visible while a page loads and hidden once progress reaches 100.
     */
    private ProgressBar progressBar;
    private String url;
    /**
     * Set each time the WebView follows a link inside the page; the first loadUrl call does not
     * set it.
     */
    private String currentUrl; // 现在的URL
    private Drawable backEnable;// 箭头后退
    private Drawable backPress;
    private Drawable forwardEnable;// 箭头前进
    private Drawable forwardPress;
    private Drawable flushEnable;// 刷新icon
    private Drawable flushPress;
    /**
     * Image of the top bar's close button at rest; backBtnPress replaces it while the button is
     * held down.
     */
    private Drawable backBtn;// 返回按钮
    private Drawable backBtnPress;
    private Drawable backDisable;
    private Drawable forwardDisable;
    private Drawable flushDisable;
    private Drawable logo;
    private Drawable bottomBackground;
    private int BACK_RID = 3;
    private int FORWARD_RID = 4;
    private int FLUSH_RID = 5;
    /**
     * View IDs inside container. BUTTON_RID and TOP_RID anchor the WebView's layout rules, and
     * BACK_RID anchors the forward button, so all of these must stay unique.
     */
    private static final int BUTTON_RID = 1; // 底部控制条
    private static final int TOP_RID = 2;
    /**
     * Id of the title, which the progress spinner is placed to the right of.
     */
    private static final int TITLE_RID = 6;
    
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
      super.onCreate( savedInstanceState );
      
      // Null if the launching intent has no "url" extra; CoronaActivitySub fills it from a string
      // resource.
      url = getIntent().getStringExtra( "url" );
      // Must run before any size below, because each one is multiplied by density.
      getDensity(); // 获取设备像素密度
      
      // 主窗体
      RelativeLayout.LayoutParams contaimerParams = new LayoutParams(
       LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT );
      // Root view; topBar, the bottom bar and the WebView are its direct children, so their
      // id-based rules resolve against each other.
      RelativeLayout container = new RelativeLayout( this );
      container.setBackgroundColor( Color.WHITE );
      container.setLayoutParams( contaimerParams );
      
      // ViewGroup
      LayoutParams viewGroupParams = new RelativeLayout.LayoutParams(
       LayoutParams.FILL_PARENT , ( int ) ( 70 * density ) );
      // The top bar is 70 * density pixels tall and pinned to the top, e.g. 140 pixels at a scaled
      // density of 2.0.
      viewGroupParams.addRule( RelativeLayout.ALIGN_PARENT_TOP , RelativeLayout.TRUE );
      RelativeLayout topBar = new RelativeLayout( this );
      topBar.setId( TOP_RID );
      topBar.setLayoutParams( viewGroupParams );
      
      // 底部控制条
      bottomControler();
      
      // 标题组件
      LayoutParams textViewParams = new RelativeLayout.LayoutParams(
       LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT );
      // Centred in the top bar; the progress spinner is laid out against it through TITLE_RID.
      textViewParams.addRule( RelativeLayout.CENTER_IN_PARENT );
      TextView titleName = new TextView( this ); // 标题控件
      titleName.setLayoutParams( textViewParams );
      titleName.setText( "游戏攻略" );
      titleName.setTextSize( 15 * density );
      titleName.setId( TITLE_RID );
      titleName.setTextColor( Color.BLACK );
      
      // 进度条
      LayoutParams progressParams = new RelativeLayout.LayoutParams(
       ( int ) ( 35 * density ) , ( int ) ( 35 * density ) );
      // Sits 10 * density pixels right of the title and is vertically centred, so it trails the
      // title text.
      progressParams.addRule( RelativeLayout.RIGHT_OF , TITLE_RID );
      progressParams.addRule( RelativeLayout.CENTER_VERTICAL );
      progressParams.leftMargin = ( int ) ( 10 * density );
      progressBar = new ProgressBar( this );
      progressBar.setLayoutParams( progressParams );
      
      // Logo图标
      TextView logoTv = new TextView( this );
      LayoutParams paramsLogo = new RelativeLayout.LayoutParams(
       ( int ) ( 80 * density ) , ( int ) ( 40 * density ) );
      paramsLogo.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
      paramsLogo.addRule( RelativeLayout.CENTER_VERTICAL );
      paramsLogo.leftMargin = ( int ) ( 15 * density );
      logoTv.setLayoutParams( paramsLogo );
      topBar.setBackgroundColor( Color.WHITE );
      // logo was filled by initDrawable inside bottomControler, which already ran above; before
      // that call it would still be null.
      logoTv.setBackgroundDrawable( logo );
      
      // 返回按钮
      final TextView back = new TextView( this );
      LayoutParams params = new RelativeLayout.LayoutParams(
       ( int ) ( 80 * density ) , ( int ) ( 40 * density ) );
      params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT );
      params.addRule( RelativeLayout.CENTER_VERTICAL );
      params.rightMargin = ( int ) ( 15 * density );
      back.setLayoutParams( params );
      backBtn = getDrawableByName( "back_game_press.png" );
      backBtnPress = getDrawableByName( "back_game.png" );
      topBar.setBackgroundColor( Color.WHITE );
      back.setBackgroundDrawable( backBtn );
      back.setOnTouchListener( new OnTouchListener()
      {
        
        @Override
        public boolean onTouch( View v , MotionEvent event )
        {
          // The screen closes on ACTION_DOWN, after logging BACK_GAME_BUTTON, so the pressed image
          // shows only briefly and no click is needed.
          switch( event.getAction() )
          {
            case MotionEvent.ACTION_DOWN:
              MobclickAgent.onEvent( StrategyActivity.this , EventId.BACK_GAME_BUTTON );
              back.setBackgroundDrawable( backBtnPress );
              finish();
              break;
            case MotionEvent.ACTION_UP:
              back.setBackgroundDrawable( backBtn );
              break;
          }
          return false;
        }
      } );
      
      // 将所有控件添加到主窗体
      topBar.addView( back );
      topBar.addView( titleName );
      topBar.addView( progressBar );
      topBar.addView( logoTv );
      // Its layout rules refer to TOP_RID and BUTTON_RID, both set above, so it fills exactly the
      // space between the two bars.
      webVeiw = new WebView( this );
      LayoutParams webViewParam = new LayoutParams(
       LayoutParams.FILL_PARENT , LayoutParams.FILL_PARENT );
      // Keeps the WebView between the two bars. All three are children of container.
      webViewParam.addRule( RelativeLayout.BELOW , TOP_RID );
      webViewParam.addRule( RelativeLayout.ABOVE , BUTTON_RID );
      webVeiw.setLayoutParams( webViewParam );
      // Adding order only sets drawing order; placement comes from the id-based rules, so the
      // WebView can be added last.
      container.addView( topBar );
      container.addView( webViewControler );
      container.addView( webVeiw );
      
      // 添加控件并显示
      setContentView( container );
      webVeiw.setHorizontalScrollBarEnabled( false );
      webVeiw.setVerticalScrollBarEnabled( false );
      WebSettings webSettings = webVeiw.getSettings();
      webSettings.setJavaScriptEnabled( true );
      // SINGLE_COLUMN asks the WebView to fit the page content into one column of the screen
      // width.
      webSettings.setLayoutAlgorithm( LayoutAlgorithm.SINGLE_COLUMN );
      webVeiw.setWebViewClient( new WebViewClient()
      {
        
        @Override
        public boolean shouldOverrideUrlLoading( WebView view , String url )
        {
          // Returning false lets the WebView load the link itself; the method only records the
          // address in currentUrl.
          currentUrl = url;
          return false;
        }
        
      } );
      webVeiw.loadUrl( url );
      webVeiw.setWebChromeClient( new WebChromeClient()
      {
        
        @Override
        public void onProgressChanged( WebView view , int newProgress )
        {
          // 进度条的刷新
          progressBar.setProgress( newProgress );
          super.onProgressChanged( view , newProgress );
          // Example: progress 40 keeps the spinner visible; 100 hides it with GONE, which also
          // frees its space beside the title.
          if( newProgress != 100 )
          {
            progressBar.setVisibility( View.VISIBLE );
          }
          else
          {
            progressBar.setVisibility( View.GONE );
          }
        }
      } );
    }
    
    /**
     * 获取设备像素密度
     */
    private void getDensity()
    {
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics( dm );
      // Two-thirds of the system density, e.g. 3.0 gives 2.0 and 1.5 gives 1.0; every size in this
      // class is scaled by it.
      density = ( dm.density / 3 ) * 2;
    }
    
    /**
     * 得到底部控制条
     */
    private void bottomControler()
    {
      height = ( int ) ( 70 * density ); // 设定高度
      // At a scaled density of 2.0: height = 140 and width = (int) (140 * 0.9245) = 129 pixels for
      // each button.
      width = ( int ) ( height * 0.9245 ); // 设定宽度
      // Loads all images before the bar background or any button uses them.
      initDrawable();
      webViewControler = new RelativeLayout( this ); // 创建一个RelayoutLayout
      webViewControler.setId( BUTTON_RID );
      webViewControler.setBackgroundDrawable( bottomBackground );
      RelativeLayout.LayoutParams controlerParams = new RelativeLayout.LayoutParams(
       LayoutParams.FILL_PARENT , height );
      controlerParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM , RelativeLayout.TRUE ); // 设置底部加到窗口最底
      webViewControler.setLayoutParams( controlerParams ); // 设置参数
      // 创建返回按钮
      LayoutParams backParams = new LayoutParams( width , height );
      backParams.addRule( RelativeLayout.CENTER_VERTICAL );// 设置居中
      backParams.leftMargin = ( int ) ( 20 * density ); // 页面显示在靠左方
      LayoutParams forwardParams = new LayoutParams( width , height );
      forwardParams.addRule( RelativeLayout.CENTER_VERTICAL );// 设置居中
      // The forward button sits 100 * density pixels right of the back button, e.g. 200 pixels at
      // a scaled density of 2.0.
      forwardParams.addRule( RelativeLayout.RIGHT_OF , BACK_RID );
      forwardParams.leftMargin = ( int ) ( 100 * density );
      LayoutParams flushParams = new LayoutParams( width , height );
      flushParams.addRule( RelativeLayout.CENTER_VERTICAL );// 设置居中
      // The reload button is pinned to the right edge on its own, without reference to the other
      // two buttons.
      flushParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT , RelativeLayout.TRUE );
      flushParams.rightMargin = ( int ) ( 20 * density );
      // 创建返回按钮
      final ImageView back = new ImageView( this );
      back.setId( BACK_RID );
      back.setLayoutParams( backParams );
      back.setBackgroundDrawable( backEnable );
      back.setOnClickListener( new OnClickListener()
      {
        @Override
        public void onClick( View v )
        {
          MobclickAgent.onEvent( StrategyActivity.this , EventId.PAGE_BACK_BUTTON );
          // When there is no earlier page, the press is still logged but nothing else happens.
          if( webVeiw.canGoBack() )
          {
            webVeiw.goBack();// 返回前一个页面
          }
        }
      } );
      // The touch listener only swaps images; returning false lets the view go on and deliver the
      // click to the listener above.
      back.setOnTouchListener( new OnTouchListener()
      {
        @Override
        public boolean onTouch( View view , MotionEvent event )
        {
          switch( event.getAction() )
          {
            case MotionEvent.ACTION_DOWN:
              back.setBackgroundDrawable( backPress );
              break;
            case MotionEvent.ACTION_UP:
              back.setBackgroundDrawable( backEnable );
              break;
          }
          return false;
        }
      } );// 注册一个事件
      final ImageView forward = new ImageView( this );
      forward.setId( FORWARD_RID );
      forward.setLayoutParams( forwardParams );
      forward.setBackgroundDrawable( forwardEnable );
      forward.setOnClickListener( new OnClickListener()
      {
        @Override
        public void onClick( View v )
        {
          MobclickAgent.onEvent( StrategyActivity.this , EventId.PAGE_FORWARD_BUTTON );
          // Logged even when there is no later page to go to.
          if( webVeiw.canGoForward() )
          {
            webVeiw.goForward();// 转到下一个页面
          }
        }
      } );
      forward.setOnTouchListener( new OnTouchListener()
      {
        @Override
        public boolean onTouch( View v , MotionEvent event )
        {
          switch( event.getAction() )
          {
            case MotionEvent.ACTION_DOWN:
              forward.setBackgroundDrawable( forwardPress );
              break;
            case MotionEvent.ACTION_UP:
              forward.setBackgroundDrawable( forwardEnable );
              break;
          }
          return false;
        }
      } );
      final ImageView flush = new ImageView( this );
      flush.setId( FLUSH_RID );
      flush.setLayoutParams( flushParams );
      flush.setBackgroundDrawable( flushEnable );
      flush.setOnClickListener( new OnClickListener()
      {
        @Override
        public void onClick( View v )
        {
          MobclickAgent.onEvent( StrategyActivity.this , EventId.PAGE_FLUSH_BUTTON );
          // Reloads whatever page the WebView currently shows, not necessarily the starting url.
          webVeiw.reload(); // 刷新
        }
      } );
      flush.setOnTouchListener( new OnTouchListener()
      {
        
        @Override
        public boolean onTouch( View v , MotionEvent event )
        {
          switch( event.getAction() )
          {
            case MotionEvent.ACTION_DOWN:
              flush.setBackgroundDrawable( flushPress );
              break;
            case MotionEvent.ACTION_UP:
              flush.setBackgroundDrawable( flushEnable );
              break;
          }
          return false;
        }
      } );
      webViewControler.addView( back );// 将返回按钮添加到webViewControler中
      webViewControler.addView( forward );
      webViewControler.addView( flush );// 将刷新图标添加到页面中
    }
    
    /**
     * 初始化所有Drawable
     */
    private void initDrawable()
    {
      // Each call opens one asset file by name and decodes it, so these images are read once per
      // activity.
      bottomBackground = getDrawableByName( "bottom_background.png" );
      backDisable = getDrawableByName( "back_disable.png" );
      backEnable = getDrawableByName( "back_enable.png" );
      backPress = getDrawableByName( "back_press.png" );
      forwardDisable = getDrawableByName( "forward_disable.png" );
      forwardEnable = getDrawableByName( "forward_enable.png" );
      forwardPress = getDrawableByName( "forward_press.png" );
      flushDisable = getDrawableByName( "flush_disable.png" );
      flushEnable = getDrawableByName( "flush_enable.png" );
      flushPress = getDrawableByName( "flush_press.png" );
      logo = getDrawableByName( "logo.png" );
    }
    
    /**
     * 通过图片名字得到图片资源的方法
     * 
     * @param name
     * @return
     */
    private Drawable getDrawableByName( String name )
    {
      
      AssetManager am = getAssets(); // 通过待包的图片名字得到相应的图标
      InputStream is = null;
      try
      {
        is = am.open( name );// 读取图标
      }
      catch( IOException e )
      {
        // On failure the error is only printed and is stays null, which is still passed to
        // BitmapDrawable below.
        e.printStackTrace();
      }
      // The bitmap is decoded from the open stream here, so the stream can be closed right
      // afterwards.
      BitmapDrawable bd = new BitmapDrawable( is ); // 将输入流转换为Drawable
      try
      {
        if( is != null )
        {
          is.close();
        }
      }
      catch( IOException e )
      {
        e.printStackTrace();
      }
      return bd;
    }
    
    private void onBack()
    {// 重写返回键方法
      // Only with no earlier page does the key fall back to the default behaviour, which finishes
      // the activity.
      if( webVeiw.canGoBack() )
      {
        webVeiw.goBack();
      }
      else
      {
        super.onBackPressed();
      }
    }
    
    @Override
    public void onBackPressed()
    {
      onBack();
    }
    
    @Override
    protected void onResume()
    {
      MobclickAgent.onResume( this );
      // Starts the STRATEGY_TIME timer; onPause ends it, so only the time this screen is in front
      // is measured.
      MobclickAgent.onEventBegin( this , EventId.STRATEGY_TIME );
      super.onResume();
    }
    
    @Override
    protected void onPause()
    {
      MobclickAgent.onPause( this );
      MobclickAgent.onEventEnd( this , EventId.STRATEGY_TIME );
      super.onPause();
    }
  }
