package cn.cyroro.yjgsyxj;

public final class R {
  private R() {
  }
  public static final class color {
    public static final int black=2131034157;
    public static final int colorSubtext=2131034177;
    public static final int colorTitle=2131034185;
    public static final int color_F5F3F2=2131034217;
    public static final int white=2131035033;
    private color() {
    }
  }
  public static final class drawable {
    public static final int ic_launcher_background=2131165301;
    public static final int ic_launcher_foreground=2131165302;
    public static final int progress_splash=2131165579;
    private drawable() {
    }
  }
  public static final class id {
    public static final int banner=2131230839;
    public static final int btn_again_camera=2131230863;
    public static final int btn_camera_ab=2131230864;
    public static final int btn_camera_edit=2131230865;
    public static final int btn_camera_facing=2131230866;
    public static final int btn_camera_flash=2131230867;
    public static final int btn_camera_select=2131230868;
    public static final int btn_camera_setting=2131230869;
    public static final int btn_camera_take=2131230870;
    public static final int btn_camera_user=2131230871;
    public static final int btn_close=2131230873;
    public static final int btn_confirm=2131230875;
    public static final int btn_confirm1=2131230876;
    public static final int btn_confirm2=2131230877;
    public static final int btn_create_confirm=2131230878;
    public static final int btn_edit_clear=2131230879;
    public static final int btn_edit_close=2131230880;
    public static final int btn_edit_commit=2131230881;
    public static final int btn_edit_location=2131230882;
    public static final int btn_edit_mark=2131230883;
    public static final int btn_exit=2131230884;
    public static final int btn_get_sms=2131230885;
    public static final int btn_left_camera=2131230886;
    public static final int btn_logout_user=2131230887;
    public static final int btn_mark_close=2131230888;
    public static final int btn_mobile_login=2131230889;
    public static final int btn_next=2131230890;
    public static final int btn_off_user=2131230891;
    public static final int btn_open_camera=2131230892;
    public static final int btn_save_camera=2131230893;
    public static final int btn_watermark_null=2131230896;
    public static final int btn_wx_login=2131230897;
    public static final int camera2=2131230903;
    public static final int cb_member_protocol=2131230909;
    public static final int cb_view=2131230911;
    public static final int data_picker=2131230960;
    public static final int et_edit_content=2131231021;
    public static final int et_input_code=2131231023;
    public static final int et_input_number=2131231024;
    public static final int et_input_phone=2131231025;
    public static final int et_input_text=2131231026;
    public static final int et_search_address=2131231027;
    public static final int fl_ad_root=2131231042;
    public static final int ic_info_portrait=2131231077;
    public static final int iv_history_select=2131231113;
    public static final int iv_history_tag=2131231114;
    public static final int iv_icon=2131231115;
    public static final int iv_item_arrow=2131231117;
    public static final int iv_item_bg=2131231118;
    public static final int iv_item_mark_tag=2131231119;
    public static final int iv_item_src=2131231120;
    public static final int iv_item_vip=2131231121;
    public static final int iv_item_vip_tag=2131231122;
    public static final int iv_item_watermark=2131231123;
    public static final int iv_item_watermark_location=2131231124;
    public static final int iv_pic=2131231127;
    public static final int iv_select=2131231133;
    public static final int iv_setting_icon=2131231134;
    public static final int iv_take_preview=2131231136;
    public static final int iv_user=2131231137;
    public static final int iv_welcome_logo=2131231138;
    public static final int layout_member=2131231760;
    public static final int layout_title_bar=2131231764;
    public static final int ll_app_watermark=2131231779;
    public static final int ll_camera_tab1=2131231780;
    public static final int ll_camera_tab2=2131231781;
    public static final int ll_click=2131231782;
    public static final int ll_input_code=2131231784;
    public static final int ll_location_layout=2131231785;
    public static final int ll_member_protocol=2131231786;
    public static final int ll_root=2131231789;
    public static final int ll_watermark_root=2131231791;
    public static final int main=2131231807;
    public static final int main_container=2131231808;
    public static final int progress_bar=2131231957;
    public static final int progress_text=2131231961;
    public static final int rl_default_camera_hint_root=2131232000;
    public static final int rl_edit_ads_root=2131232001;
    public static final int rl_item_child=2131232002;
    public static final int rl_preview_root=2131232003;
    public static final int rl_root=2131232004;
    public static final int rl_setting_view=2131232005;
    public static final int rl_title_bar=2131232006;
    public static final int rl_user_setting=2131232007;
    public static final int rl_vip_history_save=2131232008;
    public static final int rl_vip_root=2131232009;
    public static final int rl_watermark_list=2131232010;
    public static final int rlv_camera_setting=2131232012;
    public static final int rlv_list=2131232014;
    public static final int rlv_pay_list=2131232015;
    public static final int rlv_store_list=2131232016;
    public static final int rv_list=2131232028;
    public static final int splash_progress=2131232084;
    public static final int switch_compat=2131232129;
    public static final int tabLayout2=2131232131;
    public static final int tc_mark_child_date=2131232148;
    public static final int tc_mark_child_hour=2131232149;
    public static final int title_app_bar=2131232182;
    public static final int title_bar=2131232183;
    public static final int title_close=2131232185;
    public static final int tv_app_eula=2131232232;
    public static final int tv_app_welcome=2131232236;
    public static final int tv_camera_delay_preview=2131232238;
    public static final int tv_camera_video_time=2131232239;
    public static final int tv_confirm_tip=2131232245;
    public static final int tv_content=2131232246;
    public static final int tv_edit_title=2131232253;
    public static final int tv_history_text=2131232258;
    public static final int tv_info_id=2131232261;
    public static final int tv_info_name=2131232262;
    public static final int tv_item_name=2131232264;
    public static final int tv_item_selected=2131232265;
    public static final int tv_item_text=2131232266;
    public static final int tv_item_watermark_text=2131232268;
    public static final int tv_mark_child_date=2131232270;
    public static final int tv_mark_child_hint=2131232271;
    public static final int tv_mark_child_hour=2131232272;
    public static final int tv_mark_child_lat_long=2131232273;
    public static final int tv_mark_child_location=2131232274;
    public static final int tv_mark_child_title=2131232275;
    public static final int tv_member_into=2131232277;
    public static final int tv_member_name=2131232278;
    public static final int tv_member_price=2131232279;
    public static final int tv_member_protocol=2131232280;
    public static final int tv_member_remark=2131232281;
    public static final int tv_member_tag=2131232282;
    public static final int tv_name=2131232283;
    public static final int tv_setting_like=2131232296;
    public static final int tv_setting_name=2131232297;
    public static final int tv_setting_text=2131232298;
    public static final int tv_splash_progress=2131232300;
    public static final int tv_tab1_tag=2131232302;
    public static final int tv_tab1_text=2131232303;
    public static final int tv_tab2_tag=2131232304;
    public static final int tv_tab2_text=2131232305;
    public static final int tv_text_3=2131232308;
    public static final int tv_title=2131232309;
    public static final int tv_user_id=2131232312;
    public static final int tv_user_name=2131232313;
    public static final int tv_vip_time_hint=2131232315;
    public static final int video_view=2131232353;
    public static final int viewPager=2131232355;
    public static final int view_line=2131232357;
    public static final int watermark_view=2131232370;
    private id() {
    }
  }
  public static final class layout {
    public static final int activity_adsetting_activityy=2131427373;
    public static final int activity_app_history=2131427374;
    public static final int activity_login_main=2131427379;
    public static final int activity_login_other=2131427381;
    public static final int activity_login_out=2131427382;
    public static final int activity_main=2131427384;
    public static final int activity_member=2131427385;
    public static final int activity_member2=2131427386;
    public static final int activity_other=2131427388;
    public static final int activity_pay_web_view=2131427389;
    public static final int activity_photo_preview=2131427391;
    public static final int activity_report_paint=2131427393;
    public static final int activity_setting_user=2131427394;
    public static final int activity_take_preview=2131427395;
    public static final int activity_watermark_info=2131427397;
    public static final int activity_welcome=2131427399;
    public static final int activity_welcome_ad=2131427400;
    public static final int activity_welcome_user=2131427401;
    public static final int dialog_camera_setting=2131427428;
    public static final int dialog_unlock_edit_ads=2131427432;
    public static final int dialog_unlock_edit_loading=2131427433;
    public static final int dialog_watermark_edit1=2131427434;
    public static final int dialog_watermark_edit2=2131427435;
    public static final int dialog_watermark_list=2131427436;
    public static final int dialog_watermark_location=2131427437;
    public static final int fragment_main=2131427442;
    public static final int fragment_model=2131427443;
    public static final int item_camera_setting_child=2131427445;
    public static final int item_report_paint=2131427447;
    public static final int item_setting_user=2131427448;
    public static final int item_watermark_info=2131427449;
    public static final int item_watermark_list=2131427450;
    public static final int item_watermark_location=2131427451;
    public static final int layout_item_app_history=2131427612;
    public static final int layout_item_member_pay=2131427613;
    public static final int layout_item_member_store=2131427614;
    public static final int layout_title_bar=2131427623;
    public static final int layout_watermark_bottom_type1=2131427624;
    public static final int layout_watermark_bottom_type2=2131427625;
    public static final int layout_watermark_bottom_type3=2131427626;
    public static final int layout_watermark_bottom_type4=2131427627;
    public static final int layout_watermark_bottom_type5=2131427628;
    public static final int layout_watermark_child1=2131427629;
    public static final int layout_watermark_child104=2131427630;
    public static final int layout_watermark_child105=2131427631;
    public static final int layout_watermark_child106=2131427632;
    public static final int layout_watermark_child109=2131427633;
    public static final int layout_watermark_child110=2131427634;
    public static final int layout_watermark_child114=2131427635;
    public static final int layout_watermark_child115=2131427636;
    public static final int layout_watermark_child117=2131427637;
    public static final int layout_watermark_child131=2131427638;
    public static final int layout_watermark_child136=2131427639;
    public static final int layout_watermark_child139=2131427640;
    public static final int layout_watermark_child149=2131427641;
    public static final int layout_watermark_child2=2131427642;
    public static final int layout_watermark_child3=2131427643;
    public static final int layout_watermark_child4=2131427644;
    public static final int layout_watermark_child5=2131427645;
    public static final int layout_watermark_child6=2131427646;
    public static final int layout_watermark_child79=2131427647;
    public static final int layout_watermark_child80=2131427648;
    public static final int layout_watermark_child81=2131427649;
    public static final int layout_watermark_child82=2131427650;
    public static final int layout_watermark_child83=2131427651;
    public static final int layout_watermark_child84=2131427652;
    public static final int layout_watermark_child92=2131427653;
    public static final int layout_watermark_child93=2131427654;
    public static final int layout_watermark_child94=2131427655;
    public static final int layout_watermark_child96=2131427656;
    public static final int layout_watermark_child99=2131427657;
    public static final int layout_watermark_view=2131427658;
    public static final int xpop_user_agreement=2131427802;
    private layout() {
    }
  }
  public static final class mipmap {
    public static final int ic_item_report_up=2131558404;
    public static final int ic_launcher=2131558405;
    public static final int ic_launcher_round=2131558406;
    public static final int ic_member_pay_select=2131558407;
    public static final int ic_member_pay_unselect=2131558408;
    public static final int ic_phone_login_phone=2131558409;
    public static final int ic_phone_login_psw=2131558410;
    public static final int ic_phone_login_wx=2131558411;
    public static final int ic_user_portrait=2131558413;
    public static final int ic_watermark_list_null=2131558414;
    public static final int ic_wx_login_phone=2131558416;
    public static final int ic_wx_login_wx=2131558417;
    public static final int img_camera_setting_close=2131558418;
    public static final int img_camera_setting_d=2131558419;
    public static final int img_camera_setting_d_off=2131558420;
    public static final int img_camera_setting_flash_off=2131558421;
    public static final int img_camera_setting_flash_on=2131558422;
    public static final int img_camera_setting_his=2131558423;
    public static final int img_camera_setting_more=2131558424;
    public static final int img_camera_setting_sound=2131558425;
    public static final int img_camera_setting_sound_off=2131558426;
    public static final int img_camera_setting_v=2131558427;
    public static final int img_camera_setting_vip=2131558428;
    public static final int img_camera_setting_water=2131558429;
    public static final int img_dialog_close=2131558430;
    public static final int img_edit_setting_off=2131558431;
    public static final int img_edit_setting_on=2131558432;
    public static final int img_home_camera_save=2131558433;
    public static final int img_home_camera_share=2131558434;
    public static final int img_home_camera_share2=2131558435;
    public static final int img_home_video_save=2131558436;
    public static final int img_item_location_address=2131558437;
    public static final int img_item_mark1=2131558438;
    public static final int img_item_mark114_tag=2131558439;
    public static final int img_item_mark139_tag=2131558440;
    public static final int img_item_mark2=2131558441;
    public static final int img_item_mark2_title_bg=2131558442;
    public static final int img_item_mark2_title_hint=2131558443;
    public static final int img_item_mark3=2131558444;
    public static final int img_item_mark3_tag=2131558445;
    public static final int img_item_mark4=2131558446;
    public static final int img_item_mark4_tag=2131558447;
    public static final int img_item_mark5=2131558448;
    public static final int img_item_mark5_tag=2131558449;
    public static final int img_item_mark6=2131558450;
    public static final int img_item_mark6_tag=2131558451;
    public static final int img_item_mark81_tag=2131558452;
    public static final int img_item_mark_close=2131558453;
    public static final int img_item_mark_info_arrow=2131558454;
    public static final int img_item_user1=2131558455;
    public static final int img_item_user2=2131558456;
    public static final int img_item_user3=2131558457;
    public static final int img_item_user4=2131558458;
    public static final int img_item_user5=2131558459;
    public static final int img_item_user6=2131558460;
    public static final int img_item_user7=2131558461;
    public static final int img_item_user_arrow=2131558462;
    public static final int img_location_search=2131558463;
    public static final int img_main_camera_facing=2131558464;
    public static final int img_main_camera_flash_off=2131558465;
    public static final int img_main_camera_flash_on=2131558466;
    public static final int img_main_camera_hint=2131558467;
    public static final int img_main_camera_setting=2131558468;
    public static final int img_main_camera_take=2131558469;
    public static final int img_main_camera_user=2131558470;
    public static final int img_main_camera_watermark_ab=2131558471;
    public static final int img_main_camera_watermark_edit=2131558472;
    public static final int img_main_camera_watermark_model=2131558473;
    public static final int img_main_video_take=2131558474;
    public static final int img_main_video_take_run=2131558475;
    public static final int img_mark_edit_vip=2131558476;
    public static final int img_member_btn2_bg=2131558477;
    public static final int img_not_location_default=2131558478;
    public static final int img_unlock1_edit_ad=2131558479;
    public static final int img_unlock1_edit_vip=2131558480;
    public static final int img_unlock2_edit_ad=2131558481;
    public static final int img_unlock2_edit_vip=2131558482;
    public static final int img_unlock_edit_ads_bg=2131558483;
    public static final int img_unlock_edit_close=2131558484;
    public static final int img_unlock_edit_loading_bg=2131558485;
    public static final int img_user_1=2131558486;
    public static final int img_user_2=2131558487;
    public static final int img_user_3=2131558488;
    public static final int img_vip2_info2=2131558489;
    public static final int img_vip_banner2_01=2131558490;
    public static final int img_vip_banner_01=2131558491;
    public static final int img_vip_history=2131558492;
    public static final int img_vip_history_not_select=2131558493;
    public static final int img_vip_history_selected=2131558494;
    public static final int img_vip_info_ext=2131558495;
    public static final int img_vip_item_selected_bg=2131558496;
    public static final int img_vip_item_unselect_bg=2131558497;
    public static final int img_watermark_109=2131558498;
    public static final int img_watermark_110=2131558499;
    public static final int img_watermark_115=2131558500;
    public static final int img_watermark_117=2131558501;
    public static final int img_watermark_136=2131558502;
    public static final int img_watermark_92=2131558503;
    public static final int img_watermark_96=2131558504;
    public static final int img_watermark_location_black=2131558505;
    public static final int img_watermark_location_white=2131558506;
    public static final int img_watermark_man=2131558507;
    public static final int img_watermark_white_line=2131558508;
    public static final int img_welcome_arrow=2131558509;
    public static final int img_welcome_logo=2131558510;
    public static final int img_welcome_user1=2131558511;
    public static final int img_welcome_user2=2131558512;
    public static final int img_white_back=2131558513;
    private mipmap() {
    }
  }
  public static final class string {
    public static final int app_name=2131755063;
    private string() {
    }
  }
  public static final class style {
    public static final int CameraStyle=2131820828;
    public static final int CheckBoxStyle=2131820832;
    public static final int scstyle=2131821640;
    private style() {
    }
  }
  public static final class xml {
    public static final int network_security_config=2131951618;
    public static final int provider_paths=2131951620;
    private xml() {
    }
  }
}
