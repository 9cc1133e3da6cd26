package com.briraren.gtav;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int accelerate_decelerate=0x7f040000;
        public static final int bounce=0x7f040001;
        public static final int zoomin=0x7f040002;
        public static final int zoomout=0x7f040003;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int black=0x7f070000;
        public static final int darkgray=0x7f070001;
        public static final int white=0x7f070002;
        public static final int blue=0x7f070003;
        public static final int tblue=0x7f070004;
        public static final int tgray=0x7f070005;
        public static final int tdarkgray=0x7f070006;
        public static final int lightdardgreen=0x7f070007;
        public static final int viewfinder_mask=0x7f070008;
        public static final int transparent=0x7f070009;
        public static final int result_view=0x7f07000a;
        public static final int viewfinder_frame=0x7f07000b;
        public static final int viewfinder_laser=0x7f07000c;
        public static final int possible_result_points=0x7f07000d;
        public static final int status_view=0x7f07000e;
        public static final int status_text=0x7f07000f;
        public static final int edit_text_gray=0x7f070010;
        public static final int type_bg=0x7f070011;
        public static final int edit_text_2_gray=0x7f070012;
        public static final int ice_blue=0x7f070013;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int hippo_tube_player_linearLayout1=0x7f090000;
        public static final int hippo_tube_player_linearLayout2=0x7f090001;
        public static final int hippo_youtube_detail_linearLayout1=0x7f090002;
        public static final int hippo_youtube_detail_textView1=0x7f090003;
        public static final int hippo_youtube_detail_webView1=0x7f090004;
        public static final int hippo_youtube_detail_textView2=0x7f090005;
        public static final int hippo_youtube_detail_textView3=0x7f090006;
        public static final int hippo_youtube_detail_textView4=0x7f090007;
        public static final int main_pager=0x7f090008;
        public static final int main_pager_title_strip=0x7f090009;
        public static final int myfragment_linearLayout1=0x7f09000a;
        public static final int myfragment_linearLayout2=0x7f09000b;
        public static final int myfragment_linearLayout3=0x7f09000c;
        public static final int playlist_adapter_linearLayout1=0x7f09000d;
        public static final int playlist_adapter_textView5=0x7f09000e;
        public static final int playlist_adapter_webView1=0x7f09000f;
        public static final int playlist_adapter_textView1=0x7f090010;
        public static final int playlist_adapter_textView2=0x7f090011;
        public static final int playlist_adapter_textView3=0x7f090012;
        public static final int playlist_adapter_textView4=0x7f090013;
        public static final int youtube_download_dialog_linearLayout1=0x7f090014;
        public static final int youtube_downlod_dialog_listView1=0x7f090015;
    }
    public static final class layout {
        public static final int hiippo_tube_player=0x7f030000;
        public static final int hippo_youtube_detail_adapter=0x7f030001;
        public static final int listfooter=0x7f030002;
        public static final int main=0x7f030003;
        public static final int myfragment_layout=0x7f030004;
        public static final int playlist_adpater=0x7f030005;
        public static final int youtube_download_dialog=0x7f030006;
    }
    public static final class string {
        public static final int ga_trackingId=0x7f050000;
        public static final int ga_sampleFrequency=0x7f050001;
        public static final int app_name=0x7f050002;
        public static final int hello_world=0x7f050003;
        public static final int dlg_loading=0x7f050004;
        public static final int dlg_downloading=0x7f050005;
        public static final int label_load_more=0x7f050006;
        public static final int label_watch=0x7f050007;
        public static final int label_download=0x7f050008;
        public static final int label_download_format=0x7f050009;
        public static final int label_launch_youtube=0x7f05000a;
        public static final int label_tab_walkthrough=0x7f05000b;
        public static final int label_tab_trailers=0x7f05000c;
        public static final int label_tab_review=0x7f05000d;
        public static final int keyword_label_1=0x7f05000e;
        public static final int keyword_label_2=0x7f05000f;
        public static final int keyword_label_3=0x7f050010;
        public static final int err_download=0x7f050011;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
}
