package com.dy.lsjt.yxf;

public final class R {
	/**
	 * 资源生产标签
	 */
	public static final class anim {
		/**
		 * 2131230720
		 */
		public static final int popup_enter=0x7f080000;
		/**
		 * 2131230721
		 */
		public static final int popup_exit=0x7f080001;
	}
	/**
	 * 属性标签
	 */
	public static final class attr {
	}
	/**
	 * 颜色资源标签
	 */
	public static final class color {
		/**
		 * 2131296256
		 */
		public static final int orange=0x7f090000;
		/**
		 * 2131296257
		 */
		public static final int orange_1=0x7f090001;
		/**
		 * 2131296258
		 */
		public static final int orange_2=0x7f090002;
		/**
		 * 2131296259
		 */
		public static final int orange_3=0x7f090003;
		/**
		 * 2131296260
		 */
		public static final int orange_4=0x7f090004;
		/**
		 * 2131296261
		 */
		public static final int orange_5=0x7f090005;
		/**
		 * 2131296262
		 */
		public static final int orange_6=0x7f090006;
		/**
		 * 2131296263
		 */
		public static final int gray=0x7f090007;
		/**
		 * 2131296264
		 */
		public static final int gray_text=0x7f090008;
		/**
		 * 2131296265
		 */
		public static final int gray1=0x7f090009;
		/**
		 * 2131296266
		 */
		public static final int gray2=0x7f09000a;
		/**
		 * 2131296267
		 */
		public static final int gray3=0x7f09000b;
		/**
		 * 2131296268
		 */
		public static final int gray4=0x7f09000c;
		/**
		 * 2131296269
		 */
		public static final int gray5=0x7f09000d;
		/**
		 * 2131296270
		 */
		public static final int blues=0x7f09000e;
		/**
		 * 2131296271
		 */
		public static final int gray_textcolor=0x7f09000f;
		/**
		 * 2131296272
		 */
		public static final int white=0x7f090010;
		/**
		 * 2131296273
		 */
		public static final int color_white=0x7f090011;
		/**
		 * 2131296274
		 */
		public static final int tranparent=0x7f090012;
		/**
		 * 2131296275
		 */
		public static final int green=0x7f090013;
		/**
		 * 2131296276
		 */
		public static final int green1=0x7f090014;
		/**
		 * 2131296277
		 */
		public static final int red=0x7f090015;
		/**
		 * 2131296278
		 */
		public static final int red1=0x7f090016;
		/**
		 * 2131296279
		 */
		public static final int black=0x7f090017;
		/**
		 * 2131296280
		 */
		public static final int blacks=0x7f090018;
		/**
		 * 2131296281
		 */
		public static final int blue=0x7f090019;
		/**
		 * 2131296282
		 */
		public static final int bg_style=0x7f09001a;
		/**
		 * 2131296283
		 */
		public static final int bg_yellow=0x7f09001b;
		/**
		 * 2131296284
		 */
		public static final int bg_red=0x7f09001c;
		/**
		 * 2131296285
		 */
		public static final int bg_red_copy=0x7f09001d;
		/**
		 * 2131296286
		 */
		public static final int bg_yellow_two=0x7f09001e;
		/**
		 * 2131296287
		 */
		public static final int bg_brown=0x7f09001f;
		/**
		 * 2131296288
		 */
		public static final int bg_blak_five=0x7f090020;
		/**
		 * 2131296289
		 */
		public static final int background_tab_pressed=0x7f090021;
	}
	/**
	 * 尺寸资源标签
	 */
	public static final class dimen {
		/**
		 * 2131361792
		 */
		public static final int activity_horizontal_margin=0x7f0a0000;
		/**
		 * 2131361793
		 */
		public static final int activity_vertical_margin=0x7f0a0001;
	}
	/**
	 * 图片资源标签
	 */
	public static final class drawable {
		/**
		 * 2130837504
		 */
		public static final int auth_follow_cb_chd=0x7f020000;
		/**
		 * 2130837505
		 */
		public static final int auth_follow_cb_unc=0x7f020001;
		/**
		 * 2130837506
		 */
		public static final int auth_title_back=0x7f020002;
		/**
		 * 2130837507
		 */
		public static final int blue_point=0x7f020003;
		/**
		 * 2130837508
		 */
		public static final int btn_back_nor=0x7f020004;
		/**
		 * 2130837509
		 */
		public static final int btn_close=0x7f020005;
		/**
		 * 2130837510
		 */
		public static final int classic_platform_corners_bg=0x7f020006;
		/**
		 * 2130837511
		 */
		public static final int edittext_back=0x7f020007;
		/**
		 * 2130837512
		 */
		public static final int img_cancel=0x7f020008;
		/**
		 * 2130837513
		 */
		public static final int light_blue_point=0x7f020009;
		/**
		 * 2130837514
		 */
		public static final int logo_bluetooth=0x7f02000a;
		/**
		 * 2130837515
		 */
		public static final int logo_douban=0x7f02000b;
		/**
		 * 2130837516
		 */
		public static final int logo_dropbox=0x7f02000c;
		/**
		 * 2130837517
		 */
		public static final int logo_email=0x7f02000d;
		/**
		 * 2130837518
		 */
		public static final int logo_evernote=0x7f02000e;
		/**
		 * 2130837519
		 */
		public static final int logo_facebook=0x7f02000f;
		/**
		 * 2130837520
		 */
		public static final int logo_facebookmessenger=0x7f020010;
		/**
		 * 2130837521
		 */
		public static final int logo_flickr=0x7f020011;
		/**
		 * 2130837522
		 */
		public static final int logo_foursquare=0x7f020012;
		/**
		 * 2130837523
		 */
		public static final int logo_googleplus=0x7f020013;
		/**
		 * 2130837524
		 */
		public static final int logo_instagram=0x7f020014;
		/**
		 * 2130837525
		 */
		public static final int logo_instapaper=0x7f020015;
		/**
		 * 2130837526
		 */
		public static final int logo_kaixin=0x7f020016;
		/**
		 * 2130837527
		 */
		public static final int logo_kakaostory=0x7f020017;
		/**
		 * 2130837528
		 */
		public static final int logo_kakaotalk=0x7f020018;
		/**
		 * 2130837529
		 */
		public static final int logo_laiwang=0x7f020019;
		/**
		 * 2130837530
		 */
		public static final int logo_laiwangmoments=0x7f02001a;
		/**
		 * 2130837531
		 */
		public static final int logo_line=0x7f02001b;
		/**
		 * 2130837532
		 */
		public static final int logo_linkedin=0x7f02001c;
		/**
		 * 2130837533
		 */
		public static final int logo_mingdao=0x7f02001d;
		/**
		 * 2130837534
		 */
		public static final int logo_pinterest=0x7f02001e;
		/**
		 * 2130837535
		 */
		public static final int logo_pocket=0x7f02001f;
		/**
		 * 2130837536
		 */
		public static final int logo_qq=0x7f020020;
		/**
		 * 2130837537
		 */
		public static final int logo_qzone=0x7f020021;
		/**
		 * 2130837538
		 */
		public static final int logo_renren=0x7f020022;
		/**
		 * 2130837539
		 */
		public static final int logo_shortmessage=0x7f020023;
		/**
		 * 2130837540
		 */
		public static final int logo_sinaweibo=0x7f020024;
		/**
		 * 2130837541
		 */
		public static final int logo_sohusuishenkan=0x7f020025;
		/**
		 * 2130837542
		 */
		public static final int logo_tencentweibo=0x7f020026;
		/**
		 * 2130837543
		 */
		public static final int logo_tumblr=0x7f020027;
		/**
		 * 2130837544
		 */
		public static final int logo_twitter=0x7f020028;
		/**
		 * 2130837545
		 */
		public static final int logo_vkontakte=0x7f020029;
		/**
		 * 2130837546
		 */
		public static final int logo_wechat=0x7f02002a;
		/**
		 * 2130837547
		 */
		public static final int logo_wechatfavorite=0x7f02002b;
		/**
		 * 2130837548
		 */
		public static final int logo_wechatmoments=0x7f02002c;
		/**
		 * 2130837549
		 */
		public static final int logo_whatsapp=0x7f02002d;
		/**
		 * 2130837550
		 */
		public static final int logo_yixin=0x7f02002e;
		/**
		 * 2130837551
		 */
		public static final int logo_yixinmoments=0x7f02002f;
		/**
		 * 2130837552
		 */
		public static final int logo_youdao=0x7f020030;
		/**
		 * 2130837553
		 */
		public static final int p6_icon=0x7f020031;
		/**
		 * 2130837554
		 */
		public static final int pin=0x7f020032;
		/**
		 * 2130837555
		 */
		public static final int skyblue_actionbar_back_btn=0x7f020033;
		/**
		 * 2130837556
		 */
		public static final int skyblue_actionbar_ok_btn=0x7f020034;
		/**
		 * 2130837557
		 */
		public static final int skyblue_editpage_bg=0x7f020035;
		/**
		 * 2130837558
		 */
		public static final int skyblue_editpage_close=0x7f020036;
		/**
		 * 2130837559
		 */
		public static final int skyblue_editpage_divider=0x7f020037;
		/**
		 * 2130837560
		 */
		public static final int skyblue_editpage_image_bg=0x7f020038;
		/**
		 * 2130837561
		 */
		public static final int skyblue_editpage_image_remove=0x7f020039;
		/**
		 * 2130837562
		 */
		public static final int skyblue_logo_baidutieba=0x7f02003a;
		/**
		 * 2130837563
		 */
		public static final int skyblue_logo_baidutieba_checked=0x7f02003b;
		/**
		 * 2130837564
		 */
		public static final int skyblue_logo_bluetooth=0x7f02003c;
		/**
		 * 2130837565
		 */
		public static final int skyblue_logo_bluetooth_checked=0x7f02003d;
		/**
		 * 2130837566
		 */
		public static final int skyblue_logo_douban=0x7f02003e;
		/**
		 * 2130837567
		 */
		public static final int skyblue_logo_douban_checked=0x7f02003f;
		/**
		 * 2130837568
		 */
		public static final int skyblue_logo_dropbox=0x7f020040;
		/**
		 * 2130837569
		 */
		public static final int skyblue_logo_dropbox_checked=0x7f020041;
		/**
		 * 2130837570
		 */
		public static final int skyblue_logo_email=0x7f020042;
		/**
		 * 2130837571
		 */
		public static final int skyblue_logo_email_checked=0x7f020043;
		/**
		 * 2130837572
		 */
		public static final int skyblue_logo_evernote=0x7f020044;
		/**
		 * 2130837573
		 */
		public static final int skyblue_logo_evernote_checked=0x7f020045;
		/**
		 * 2130837574
		 */
		public static final int skyblue_logo_facebook=0x7f020046;
		/**
		 * 2130837575
		 */
		public static final int skyblue_logo_facebook_checked=0x7f020047;
		/**
		 * 2130837576
		 */
		public static final int skyblue_logo_facebookmessenger=0x7f020048;
		/**
		 * 2130837577
		 */
		public static final int skyblue_logo_facebookmessenger_checked=0x7f020049;
		/**
		 * 2130837578
		 */
		public static final int skyblue_logo_flickr=0x7f02004a;
		/**
		 * 2130837579
		 */
		public static final int skyblue_logo_flickr_checked=0x7f02004b;
		/**
		 * 2130837580
		 */
		public static final int skyblue_logo_foursquare=0x7f02004c;
		/**
		 * 2130837581
		 */
		public static final int skyblue_logo_foursquare_checked=0x7f02004d;
		/**
		 * 2130837582
		 */
		public static final int skyblue_logo_googleplus=0x7f02004e;
		/**
		 * 2130837583
		 */
		public static final int skyblue_logo_googleplus_checked=0x7f02004f;
		/**
		 * 2130837584
		 */
		public static final int skyblue_logo_instagram=0x7f020050;
		/**
		 * 2130837585
		 */
		public static final int skyblue_logo_instagram_checked=0x7f020051;
		/**
		 * 2130837586
		 */
		public static final int skyblue_logo_instapaper=0x7f020052;
		/**
		 * 2130837587
		 */
		public static final int skyblue_logo_instapaper_checked=0x7f020053;
		/**
		 * 2130837588
		 */
		public static final int skyblue_logo_kaixin=0x7f020054;
		/**
		 * 2130837589
		 */
		public static final int skyblue_logo_kaixin_checked=0x7f020055;
		/**
		 * 2130837590
		 */
		public static final int skyblue_logo_kakaostory=0x7f020056;
		/**
		 * 2130837591
		 */
		public static final int skyblue_logo_kakaostory_checked=0x7f020057;
		/**
		 * 2130837592
		 */
		public static final int skyblue_logo_kakaotalk=0x7f020058;
		/**
		 * 2130837593
		 */
		public static final int skyblue_logo_kakaotalk_checked=0x7f020059;
		/**
		 * 2130837594
		 */
		public static final int skyblue_logo_laiwangmoments=0x7f02005a;
		/**
		 * 2130837595
		 */
		public static final int skyblue_logo_laiwangmoments_checked=0x7f02005b;
		/**
		 * 2130837596
		 */
		public static final int skyblue_logo_line=0x7f02005c;
		/**
		 * 2130837597
		 */
		public static final int skyblue_logo_line_checked=0x7f02005d;
		/**
		 * 2130837598
		 */
		public static final int skyblue_logo_linkedin=0x7f02005e;
		/**
		 * 2130837599
		 */
		public static final int skyblue_logo_linkedin_checked=0x7f02005f;
		/**
		 * 2130837600
		 */
		public static final int skyblue_logo_mingdao=0x7f020060;
		/**
		 * 2130837601
		 */
		public static final int skyblue_logo_mingdao_checked=0x7f020061;
		/**
		 * 2130837602
		 */
		public static final int skyblue_logo_neteasemicroblog=0x7f020062;
		/**
		 * 2130837603
		 */
		public static final int skyblue_logo_neteasemicroblog_checked=0x7f020063;
		/**
		 * 2130837604
		 */
		public static final int skyblue_logo_pinterest=0x7f020064;
		/**
		 * 2130837605
		 */
		public static final int skyblue_logo_pinterest_checked=0x7f020065;
		/**
		 * 2130837606
		 */
		public static final int skyblue_logo_pocket=0x7f020066;
		/**
		 * 2130837607
		 */
		public static final int skyblue_logo_pocket_checked=0x7f020067;
		/**
		 * 2130837608
		 */
		public static final int skyblue_logo_qq=0x7f020068;
		/**
		 * 2130837609
		 */
		public static final int skyblue_logo_qq_checked=0x7f020069;
		/**
		 * 2130837610
		 */
		public static final int skyblue_logo_qzone=0x7f02006a;
		/**
		 * 2130837611
		 */
		public static final int skyblue_logo_qzone_checked=0x7f02006b;
		/**
		 * 2130837612
		 */
		public static final int skyblue_logo_renren=0x7f02006c;
		/**
		 * 2130837613
		 */
		public static final int skyblue_logo_renren_checked=0x7f02006d;
		/**
		 * 2130837614
		 */
		public static final int skyblue_logo_shortmessage=0x7f02006e;
		/**
		 * 2130837615
		 */
		public static final int skyblue_logo_shortmessage_checked=0x7f02006f;
		/**
		 * 2130837616
		 */
		public static final int skyblue_logo_sinaweibo=0x7f020070;
		/**
		 * 2130837617
		 */
		public static final int skyblue_logo_sinaweibo_checked=0x7f020071;
		/**
		 * 2130837618
		 */
		public static final int skyblue_logo_sohumicroblog=0x7f020072;
		/**
		 * 2130837619
		 */
		public static final int skyblue_logo_sohumicroblog_checked=0x7f020073;
		/**
		 * 2130837620
		 */
		public static final int skyblue_logo_sohusuishenkan=0x7f020074;
		/**
		 * 2130837621
		 */
		public static final int skyblue_logo_sohusuishenkan_checked=0x7f020075;
		/**
		 * 2130837622
		 */
		public static final int skyblue_logo_tencentweibo=0x7f020076;
		/**
		 * 2130837623
		 */
		public static final int skyblue_logo_tencentweibo_checked=0x7f020077;
		/**
		 * 2130837624
		 */
		public static final int skyblue_logo_tumblr=0x7f020078;
		/**
		 * 2130837625
		 */
		public static final int skyblue_logo_tumblr_checked=0x7f020079;
		/**
		 * 2130837626
		 */
		public static final int skyblue_logo_twitter=0x7f02007a;
		/**
		 * 2130837627
		 */
		public static final int skyblue_logo_twitter_checked=0x7f02007b;
		/**
		 * 2130837628
		 */
		public static final int skyblue_logo_vkontakte=0x7f02007c;
		/**
		 * 2130837629
		 */
		public static final int skyblue_logo_vkontakte_checked=0x7f02007d;
		/**
		 * 2130837630
		 */
		public static final int skyblue_logo_wechat=0x7f02007e;
		/**
		 * 2130837631
		 */
		public static final int skyblue_logo_wechat_checked=0x7f02007f;
		/**
		 * 2130837632
		 */
		public static final int skyblue_logo_wechatfavorite=0x7f020080;
		/**
		 * 2130837633
		 */
		public static final int skyblue_logo_wechatfavorite_checked=0x7f020081;
		/**
		 * 2130837634
		 */
		public static final int skyblue_logo_wechatmoments=0x7f020082;
		/**
		 * 2130837635
		 */
		public static final int skyblue_logo_wechatmoments_checked=0x7f020083;
		/**
		 * 2130837636
		 */
		public static final int skyblue_logo_whatsapp=0x7f020084;
		/**
		 * 2130837637
		 */
		public static final int skyblue_logo_whatsapp_checked=0x7f020085;
		/**
		 * 2130837638
		 */
		public static final int skyblue_logo_yixin=0x7f020086;
		/**
		 * 2130837639
		 */
		public static final int skyblue_logo_yixin_checked=0x7f020087;
		/**
		 * 2130837640
		 */
		public static final int skyblue_logo_yixinmoments=0x7f020088;
		/**
		 * 2130837641
		 */
		public static final int skyblue_logo_yixinmoments_checked=0x7f020089;
		/**
		 * 2130837642
		 */
		public static final int skyblue_logo_youdao=0x7f02008a;
		/**
		 * 2130837643
		 */
		public static final int skyblue_logo_youdao_checked=0x7f02008b;
		/**
		 * 2130837644
		 */
		public static final int skyblue_platform_checked=0x7f02008c;
		/**
		 * 2130837645
		 */
		public static final int skyblue_platform_checked_disabled=0x7f02008d;
		/**
		 * 2130837646
		 */
		public static final int skyblue_platform_list_item=0x7f02008e;
		/**
		 * 2130837647
		 */
		public static final int skyblue_platform_list_item_selected=0x7f02008f;
		/**
		 * 2130837648
		 */
		public static final int skyblue_platform_list_selector=0x7f020090;
		/**
		 * 2130837649
		 */
		public static final int srec_back_arr=0x7f020091;
		/**
		 * 2130837650
		 */
		public static final int srec_bine_phone=0x7f020092;
		/**
		 * 2130837651
		 */
		public static final int srec_comment_back=0x7f020093;
		/**
		 * 2130837652
		 */
		public static final int srec_comments=0x7f020094;
		/**
		 * 2130837653
		 */
		public static final int srec_crop_sb_item_back=0x7f020095;
		/**
		 * 2130837654
		 */
		public static final int srec_default_user_icon=0x7f020096;
		/**
		 * 2130837655
		 */
		public static final int srec_dislike=0x7f020097;
		/**
		 * 2130837656
		 */
		public static final int srec_download_land=0x7f020098;
		/**
		 * 2130837657
		 */
		public static final int srec_edit_profile_back=0x7f020099;
		/**
		 * 2130837658
		 */
		public static final int srec_fluency_back=0x7f02009a;
		/**
		 * 2130837659
		 */
		public static final int srec_follow=0x7f02009b;
		/**
		 * 2130837660
		 */
		public static final int srec_gray_circle=0x7f02009c;
		/**
		 * 2130837661
		 */
		public static final int srec_ic_menu_rotate=0x7f02009d;
		/**
		 * 2130837662
		 */
		public static final int srec_like=0x7f02009e;
		/**
		 * 2130837663
		 */
		public static final int srec_like_back=0x7f02009f;
		/**
		 * 2130837664
		 */
		public static final int srec_like_liked_back=0x7f0200a0;
		/**
		 * 2130837665
		 */
		public static final int srec_login_input_nick=0x7f0200a1;
		/**
		 * 2130837666
		 */
		public static final int srec_login_input_password=0x7f0200a2;
		/**
		 * 2130837667
		 */
		public static final int srec_logout=0x7f0200a3;
		/**
		 * 2130837668
		 */
		public static final int srec_main_share_progress=0x7f0200a4;
		/**
		 * 2130837669
		 */
		public static final int srec_photo_crop_bound=0x7f0200a5;
		/**
		 * 2130837670
		 */
		public static final int srec_plat_facebook_icon=0x7f0200a6;
		/**
		 * 2130837671
		 */
		public static final int srec_plat_sina_icon=0x7f0200a7;
		/**
		 * 2130837672
		 */
		public static final int srec_plat_tencent_icon=0x7f0200a8;
		/**
		 * 2130837673
		 */
		public static final int srec_plat_twitter_icon=0x7f0200a9;
		/**
		 * 2130837674
		 */
		public static final int srec_plat_wechat_session_icon=0x7f0200aa;
		/**
		 * 2130837675
		 */
		public static final int srec_plat_wechat_timeline_icon=0x7f0200ab;
		/**
		 * 2130837676
		 */
		public static final int srec_play_video=0x7f0200ac;
		/**
		 * 2130837677
		 */
		public static final int srec_play_video_circle=0x7f0200ad;
		/**
		 * 2130837678
		 */
		public static final int srec_play_video_icon=0x7f0200ae;
		/**
		 * 2130837679
		 */
		public static final int srec_profile_conf=0x7f0200af;
		/**
		 * 2130837680
		 */
		public static final int srec_profile_conf_bg_land=0x7f0200b0;
		/**
		 * 2130837681
		 */
		public static final int srec_profile_nick_bg_land=0x7f0200b1;
		/**
		 * 2130837682
		 */
		public static final int srec_prt_header_back=0x7f0200b2;
		/**
		 * 2130837683
		 */
		public static final int srec_pull_to_refresh=0x7f0200b3;
		/**
		 * 2130837684
		 */
		public static final int srec_report_back=0x7f0200b4;
		/**
		 * 2130837685
		 */
		public static final int srec_report_cancel_back=0x7f0200b5;
		/**
		 * 2130837686
		 */
		public static final int srec_sb_close=0x7f0200b6;
		/**
		 * 2130837687
		 */
		public static final int srec_sb_info=0x7f0200b7;
		/**
		 * 2130837688
		 */
		public static final int srec_sb_item_back=0x7f0200b8;
		/**
		 * 2130837689
		 */
		public static final int srec_sb_play=0x7f0200b9;
		/**
		 * 2130837690
		 */
		public static final int srec_sb_share=0x7f0200ba;
		/**
		 * 2130837691
		 */
		public static final int srec_share_btn_back=0x7f0200bb;
		/**
		 * 2130837692
		 */
		public static final int srec_share_close_btn_back=0x7f0200bc;
		/**
		 * 2130837693
		 */
		public static final int srec_share_edit_back=0x7f0200bd;
		/**
		 * 2130837694
		 */
		public static final int srec_share_panel_back=0x7f0200be;
		/**
		 * 2130837695
		 */
		public static final int srec_share_share_back_left_bottom=0x7f0200bf;
		/**
		 * 2130837696
		 */
		public static final int srec_share_share_back_left_top=0x7f0200c0;
		/**
		 * 2130837697
		 */
		public static final int srec_share_share_back_right_bottom=0x7f0200c1;
		/**
		 * 2130837698
		 */
		public static final int srec_share_share_back_right_top=0x7f0200c2;
		/**
		 * 2130837699
		 */
		public static final int srec_share_thumb_back=0x7f0200c3;
		/**
		 * 2130837700
		 */
		public static final int srec_signin_account_back=0x7f0200c4;
		/**
		 * 2130837701
		 */
		public static final int srec_signin_btn_back=0x7f0200c5;
		/**
		 * 2130837702
		 */
		public static final int srec_ve_add_an=0x7f0200c6;
		/**
		 * 2130837703
		 */
		public static final int srec_ve_add_narration=0x7f0200c7;
		/**
		 * 2130837704
		 */
		public static final int srec_ve_add_vn=0x7f0200c8;
		/**
		 * 2130837705
		 */
		public static final int srec_ve_from=0x7f0200c9;
		/**
		 * 2130837706
		 */
		public static final int srec_ve_progress=0x7f0200ca;
		/**
		 * 2130837707
		 */
		public static final int srec_ve_progress_bg=0x7f0200cb;
		/**
		 * 2130837708
		 */
		public static final int srec_ve_share=0x7f0200cc;
		/**
		 * 2130837709
		 */
		public static final int srec_ve_to=0x7f0200cd;
		/**
		 * 2130837710
		 */
		public static final int srec_ve_trim_bg=0x7f0200ce;
		/**
		 * 2130837711
		 */
		public static final int srec_video_center_setting=0x7f0200cf;
		/**
		 * 2130837712
		 */
		public static final int srec_video_item_left_bg_land=0x7f0200d0;
		/**
		 * 2130837713
		 */
		public static final int srec_video_item_right_bottom_bg_land=0x7f0200d1;
		/**
		 * 2130837714
		 */
		public static final int srec_video_item_right_top_bg_land=0x7f0200d2;
		/**
		 * 2130837715
		 */
		public static final int srec_vp_bar_fullscr=0x7f0200d3;
		/**
		 * 2130837716
		 */
		public static final int srec_vp_bar_toview=0x7f0200d4;
		/**
		 * 2130837717
		 */
		public static final int srec_vp_play=0x7f0200d5;
		/**
		 * 2130837718
		 */
		public static final int srec_vp_sb_bg=0x7f0200d6;
		/**
		 * 2130837719
		 */
		public static final int srec_vp_sb_bg_progress=0x7f0200d7;
		/**
		 * 2130837720
		 */
		public static final int srec_vp_sb_progress=0x7f0200d8;
		/**
		 * 2130837721
		 */
		public static final int srec_vp_sb_thumb=0x7f0200d9;
		/**
		 * 2130837722
		 */
		public static final int srec_vp_stop=0x7f0200da;
		/**
		 * 2130837723
		 */
		public static final int ssdk_auth_title_back=0x7f0200db;
		/**
		 * 2130837724
		 */
		public static final int ssdk_back_arr=0x7f0200dc;
		/**
		 * 2130837725
		 */
		public static final int ssdk_logo=0x7f0200dd;
		/**
		 * 2130837726
		 */
		public static final int ssdk_oks_auth_follow_cb_chd=0x7f0200de;
		/**
		 * 2130837727
		 */
		public static final int ssdk_oks_auth_follow_cb_unc=0x7f0200df;
		/**
		 * 2130837728
		 */
		public static final int ssdk_oks_auth_title_back=0x7f0200e0;
		/**
		 * 2130837729
		 */
		public static final int ssdk_oks_blue_point=0x7f0200e1;
		/**
		 * 2130837730
		 */
		public static final int ssdk_oks_btn_back_nor=0x7f0200e2;
		/**
		 * 2130837731
		 */
		public static final int ssdk_oks_classic_platform_corners_bg=0x7f0200e3;
		/**
		 * 2130837732
		 */
		public static final int ssdk_oks_edittext_back=0x7f0200e4;
		/**
		 * 2130837733
		 */
		public static final int ssdk_oks_img_cancel=0x7f0200e5;
		/**
		 * 2130837734
		 */
		public static final int ssdk_oks_light_blue_point=0x7f0200e6;
		/**
		 * 2130837735
		 */
		public static final int ssdk_oks_logo_alipay=0x7f0200e7;
		/**
		 * 2130837736
		 */
		public static final int ssdk_oks_logo_bluetooth=0x7f0200e8;
		/**
		 * 2130837737
		 */
		public static final int ssdk_oks_logo_douban=0x7f0200e9;
		/**
		 * 2130837738
		 */
		public static final int ssdk_oks_logo_dropbox=0x7f0200ea;
		/**
		 * 2130837739
		 */
		public static final int ssdk_oks_logo_email=0x7f0200eb;
		/**
		 * 2130837740
		 */
		public static final int ssdk_oks_logo_evernote=0x7f0200ec;
		/**
		 * 2130837741
		 */
		public static final int ssdk_oks_logo_facebook=0x7f0200ed;
		/**
		 * 2130837742
		 */
		public static final int ssdk_oks_logo_facebookmessenger=0x7f0200ee;
		/**
		 * 2130837743
		 */
		public static final int ssdk_oks_logo_flickr=0x7f0200ef;
		/**
		 * 2130837744
		 */
		public static final int ssdk_oks_logo_foursquare=0x7f0200f0;
		/**
		 * 2130837745
		 */
		public static final int ssdk_oks_logo_googleplus=0x7f0200f1;
		/**
		 * 2130837746
		 */
		public static final int ssdk_oks_logo_instagram=0x7f0200f2;
		/**
		 * 2130837747
		 */
		public static final int ssdk_oks_logo_instapaper=0x7f0200f3;
		/**
		 * 2130837748
		 */
		public static final int ssdk_oks_logo_kaixin=0x7f0200f4;
		/**
		 * 2130837749
		 */
		public static final int ssdk_oks_logo_kakaostory=0x7f0200f5;
		/**
		 * 2130837750
		 */
		public static final int ssdk_oks_logo_kakaotalk=0x7f0200f6;
		/**
		 * 2130837751
		 */
		public static final int ssdk_oks_logo_laiwang=0x7f0200f7;
		/**
		 * 2130837752
		 */
		public static final int ssdk_oks_logo_laiwangmoments=0x7f0200f8;
		/**
		 * 2130837753
		 */
		public static final int ssdk_oks_logo_line=0x7f0200f9;
		/**
		 * 2130837754
		 */
		public static final int ssdk_oks_logo_linkedin=0x7f0200fa;
		/**
		 * 2130837755
		 */
		public static final int ssdk_oks_logo_mingdao=0x7f0200fb;
		/**
		 * 2130837756
		 */
		public static final int ssdk_oks_logo_pinterest=0x7f0200fc;
		/**
		 * 2130837757
		 */
		public static final int ssdk_oks_logo_pocket=0x7f0200fd;
		/**
		 * 2130837758
		 */
		public static final int ssdk_oks_logo_qq=0x7f0200fe;
		/**
		 * 2130837759
		 */
		public static final int ssdk_oks_logo_qzone=0x7f0200ff;
		/**
		 * 2130837760
		 */
		public static final int ssdk_oks_logo_renren=0x7f020100;
		/**
		 * 2130837761
		 */
		public static final int ssdk_oks_logo_shortmessage=0x7f020101;
		/**
		 * 2130837762
		 */
		public static final int ssdk_oks_logo_sinaweibo=0x7f020102;
		/**
		 * 2130837763
		 */
		public static final int ssdk_oks_logo_sohusuishenkan=0x7f020103;
		/**
		 * 2130837764
		 */
		public static final int ssdk_oks_logo_tencentweibo=0x7f020104;
		/**
		 * 2130837765
		 */
		public static final int ssdk_oks_logo_tumblr=0x7f020105;
		/**
		 * 2130837766
		 */
		public static final int ssdk_oks_logo_twitter=0x7f020106;
		/**
		 * 2130837767
		 */
		public static final int ssdk_oks_logo_vkontakte=0x7f020107;
		/**
		 * 2130837768
		 */
		public static final int ssdk_oks_logo_wechat=0x7f020108;
		/**
		 * 2130837769
		 */
		public static final int ssdk_oks_logo_wechatfavorite=0x7f020109;
		/**
		 * 2130837770
		 */
		public static final int ssdk_oks_logo_wechatmoments=0x7f02010a;
		/**
		 * 2130837771
		 */
		public static final int ssdk_oks_logo_whatsapp=0x7f02010b;
		/**
		 * 2130837772
		 */
		public static final int ssdk_oks_logo_yixin=0x7f02010c;
		/**
		 * 2130837773
		 */
		public static final int ssdk_oks_logo_yixinmoments=0x7f02010d;
		/**
		 * 2130837774
		 */
		public static final int ssdk_oks_logo_youdao=0x7f02010e;
		/**
		 * 2130837775
		 */
		public static final int ssdk_oks_pin=0x7f02010f;
		/**
		 * 2130837776
		 */
		public static final int ssdk_oks_ptr_ptr=0x7f020110;
		/**
		 * 2130837777
		 */
		public static final int ssdk_oks_shake_to_share_back=0x7f020111;
		/**
		 * 2130837778
		 */
		public static final int ssdk_oks_skyblue_actionbar_back_btn=0x7f020112;
		/**
		 * 2130837779
		 */
		public static final int ssdk_oks_skyblue_actionbar_ok_btn=0x7f020113;
		/**
		 * 2130837780
		 */
		public static final int ssdk_oks_skyblue_editpage_bg=0x7f020114;
		/**
		 * 2130837781
		 */
		public static final int ssdk_oks_skyblue_editpage_close=0x7f020115;
		/**
		 * 2130837782
		 */
		public static final int ssdk_oks_skyblue_editpage_divider=0x7f020116;
		/**
		 * 2130837783
		 */
		public static final int ssdk_oks_skyblue_editpage_image_bg=0x7f020117;
		/**
		 * 2130837784
		 */
		public static final int ssdk_oks_skyblue_editpage_image_remove=0x7f020118;
		/**
		 * 2130837785
		 */
		public static final int ssdk_oks_skyblue_logo_alipayshare=0x7f020119;
		/**
		 * 2130837786
		 */
		public static final int ssdk_oks_skyblue_logo_alipayshare_checked=0x7f02011a;
		/**
		 * 2130837787
		 */
		public static final int ssdk_oks_skyblue_logo_baidutieba=0x7f02011b;
		/**
		 * 2130837788
		 */
		public static final int ssdk_oks_skyblue_logo_baidutieba_checked=0x7f02011c;
		/**
		 * 2130837789
		 */
		public static final int ssdk_oks_skyblue_logo_bluetooth=0x7f02011d;
		/**
		 * 2130837790
		 */
		public static final int ssdk_oks_skyblue_logo_bluetooth_checked=0x7f02011e;
		/**
		 * 2130837791
		 */
		public static final int ssdk_oks_skyblue_logo_douban=0x7f02011f;
		/**
		 * 2130837792
		 */
		public static final int ssdk_oks_skyblue_logo_douban_checked=0x7f020120;
		/**
		 * 2130837793
		 */
		public static final int ssdk_oks_skyblue_logo_dropbox=0x7f020121;
		/**
		 * 2130837794
		 */
		public static final int ssdk_oks_skyblue_logo_dropbox_checked=0x7f020122;
		/**
		 * 2130837795
		 */
		public static final int ssdk_oks_skyblue_logo_email=0x7f020123;
		/**
		 * 2130837796
		 */
		public static final int ssdk_oks_skyblue_logo_email_checked=0x7f020124;
		/**
		 * 2130837797
		 */
		public static final int ssdk_oks_skyblue_logo_evernote=0x7f020125;
		/**
		 * 2130837798
		 */
		public static final int ssdk_oks_skyblue_logo_evernote_checked=0x7f020126;
		/**
		 * 2130837799
		 */
		public static final int ssdk_oks_skyblue_logo_facebook=0x7f020127;
		/**
		 * 2130837800
		 */
		public static final int ssdk_oks_skyblue_logo_facebook_checked=0x7f020128;
		/**
		 * 2130837801
		 */
		public static final int ssdk_oks_skyblue_logo_facebookmessenger=0x7f020129;
		/**
		 * 2130837802
		 */
		public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked=0x7f02012a;
		/**
		 * 2130837803
		 */
		public static final int ssdk_oks_skyblue_logo_flickr=0x7f02012b;
		/**
		 * 2130837804
		 */
		public static final int ssdk_oks_skyblue_logo_flickr_checked=0x7f02012c;
		/**
		 * 2130837805
		 */
		public static final int ssdk_oks_skyblue_logo_foursquare=0x7f02012d;
		/**
		 * 2130837806
		 */
		public static final int ssdk_oks_skyblue_logo_foursquare_checked=0x7f02012e;
		/**
		 * 2130837807
		 */
		public static final int ssdk_oks_skyblue_logo_googleplus=0x7f02012f;
		/**
		 * 2130837808
		 */
		public static final int ssdk_oks_skyblue_logo_googleplus_checked=0x7f020130;
		/**
		 * 2130837809
		 */
		public static final int ssdk_oks_skyblue_logo_instagram=0x7f020131;
		/**
		 * 2130837810
		 */
		public static final int ssdk_oks_skyblue_logo_instagram_checked=0x7f020132;
		/**
		 * 2130837811
		 */
		public static final int ssdk_oks_skyblue_logo_instapaper=0x7f020133;
		/**
		 * 2130837812
		 */
		public static final int ssdk_oks_skyblue_logo_instapaper_checked=0x7f020134;
		/**
		 * 2130837813
		 */
		public static final int ssdk_oks_skyblue_logo_kaixin=0x7f020135;
		/**
		 * 2130837814
		 */
		public static final int ssdk_oks_skyblue_logo_kaixin_checked=0x7f020136;
		/**
		 * 2130837815
		 */
		public static final int ssdk_oks_skyblue_logo_kakaostory=0x7f020137;
		/**
		 * 2130837816
		 */
		public static final int ssdk_oks_skyblue_logo_kakaostory_checked=0x7f020138;
		/**
		 * 2130837817
		 */
		public static final int ssdk_oks_skyblue_logo_kakaotalk=0x7f020139;
		/**
		 * 2130837818
		 */
		public static final int ssdk_oks_skyblue_logo_kakaotalk_checked=0x7f02013a;
		/**
		 * 2130837819
		 */
		public static final int ssdk_oks_skyblue_logo_laiwangmoments=0x7f02013b;
		/**
		 * 2130837820
		 */
		public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked=0x7f02013c;
		/**
		 * 2130837821
		 */
		public static final int ssdk_oks_skyblue_logo_line=0x7f02013d;
		/**
		 * 2130837822
		 */
		public static final int ssdk_oks_skyblue_logo_line_checked=0x7f02013e;
		/**
		 * 2130837823
		 */
		public static final int ssdk_oks_skyblue_logo_linkedin=0x7f02013f;
		/**
		 * 2130837824
		 */
		public static final int ssdk_oks_skyblue_logo_linkedin_checked=0x7f020140;
		/**
		 * 2130837825
		 */
		public static final int ssdk_oks_skyblue_logo_mingdao=0x7f020141;
		/**
		 * 2130837826
		 */
		public static final int ssdk_oks_skyblue_logo_mingdao_checked=0x7f020142;
		/**
		 * 2130837827
		 */
		public static final int ssdk_oks_skyblue_logo_neteasemicroblog=0x7f020143;
		/**
		 * 2130837828
		 */
		public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked=0x7f020144;
		/**
		 * 2130837829
		 */
		public static final int ssdk_oks_skyblue_logo_pinterest=0x7f020145;
		/**
		 * 2130837830
		 */
		public static final int ssdk_oks_skyblue_logo_pinterest_checked=0x7f020146;
		/**
		 * 2130837831
		 */
		public static final int ssdk_oks_skyblue_logo_pocket=0x7f020147;
		/**
		 * 2130837832
		 */
		public static final int ssdk_oks_skyblue_logo_pocket_checked=0x7f020148;
		/**
		 * 2130837833
		 */
		public static final int ssdk_oks_skyblue_logo_qq=0x7f020149;
		/**
		 * 2130837834
		 */
		public static final int ssdk_oks_skyblue_logo_qq_checked=0x7f02014a;
		/**
		 * 2130837835
		 */
		public static final int ssdk_oks_skyblue_logo_qzone=0x7f02014b;
		/**
		 * 2130837836
		 */
		public static final int ssdk_oks_skyblue_logo_qzone_checked=0x7f02014c;
		/**
		 * 2130837837
		 */
		public static final int ssdk_oks_skyblue_logo_renren=0x7f02014d;
		/**
		 * 2130837838
		 */
		public static final int ssdk_oks_skyblue_logo_renren_checked=0x7f02014e;
		/**
		 * 2130837839
		 */
		public static final int ssdk_oks_skyblue_logo_shortmessage=0x7f02014f;
		/**
		 * 2130837840
		 */
		public static final int ssdk_oks_skyblue_logo_shortmessage_checked=0x7f020150;
		/**
		 * 2130837841
		 */
		public static final int ssdk_oks_skyblue_logo_sinaweibo=0x7f020151;
		/**
		 * 2130837842
		 */
		public static final int ssdk_oks_skyblue_logo_sinaweibo_checked=0x7f020152;
		/**
		 * 2130837843
		 */
		public static final int ssdk_oks_skyblue_logo_sohumicroblog=0x7f020153;
		/**
		 * 2130837844
		 */
		public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked=0x7f020154;
		/**
		 * 2130837845
		 */
		public static final int ssdk_oks_skyblue_logo_sohusuishenkan=0x7f020155;
		/**
		 * 2130837846
		 */
		public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked=0x7f020156;
		/**
		 * 2130837847
		 */
		public static final int ssdk_oks_skyblue_logo_tencentweibo=0x7f020157;
		/**
		 * 2130837848
		 */
		public static final int ssdk_oks_skyblue_logo_tencentweibo_checked=0x7f020158;
		/**
		 * 2130837849
		 */
		public static final int ssdk_oks_skyblue_logo_tumblr=0x7f020159;
		/**
		 * 2130837850
		 */
		public static final int ssdk_oks_skyblue_logo_tumblr_checked=0x7f02015a;
		/**
		 * 2130837851
		 */
		public static final int ssdk_oks_skyblue_logo_twitter=0x7f02015b;
		/**
		 * 2130837852
		 */
		public static final int ssdk_oks_skyblue_logo_twitter_checked=0x7f02015c;
		/**
		 * 2130837853
		 */
		public static final int ssdk_oks_skyblue_logo_vkontakte=0x7f02015d;
		/**
		 * 2130837854
		 */
		public static final int ssdk_oks_skyblue_logo_vkontakte_checked=0x7f02015e;
		/**
		 * 2130837855
		 */
		public static final int ssdk_oks_skyblue_logo_wechat=0x7f02015f;
		/**
		 * 2130837856
		 */
		public static final int ssdk_oks_skyblue_logo_wechat_checked=0x7f020160;
		/**
		 * 2130837857
		 */
		public static final int ssdk_oks_skyblue_logo_wechatfavorite=0x7f020161;
		/**
		 * 2130837858
		 */
		public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked=0x7f020162;
		/**
		 * 2130837859
		 */
		public static final int ssdk_oks_skyblue_logo_wechatmoments=0x7f020163;
		/**
		 * 2130837860
		 */
		public static final int ssdk_oks_skyblue_logo_wechatmoments_checked=0x7f020164;
		/**
		 * 2130837861
		 */
		public static final int ssdk_oks_skyblue_logo_whatsapp=0x7f020165;
		/**
		 * 2130837862
		 */
		public static final int ssdk_oks_skyblue_logo_whatsapp_checked=0x7f020166;
		/**
		 * 2130837863
		 */
		public static final int ssdk_oks_skyblue_logo_yixin=0x7f020167;
		/**
		 * 2130837864
		 */
		public static final int ssdk_oks_skyblue_logo_yixin_checked=0x7f020168;
		/**
		 * 2130837865
		 */
		public static final int ssdk_oks_skyblue_logo_yixinmoments=0x7f020169;
		/**
		 * 2130837866
		 */
		public static final int ssdk_oks_skyblue_logo_yixinmoments_checked=0x7f02016a;
		/**
		 * 2130837867
		 */
		public static final int ssdk_oks_skyblue_logo_youdao=0x7f02016b;
		/**
		 * 2130837868
		 */
		public static final int ssdk_oks_skyblue_logo_youdao_checked=0x7f02016c;
		/**
		 * 2130837869
		 */
		public static final int ssdk_oks_skyblue_platform_checked=0x7f02016d;
		/**
		 * 2130837870
		 */
		public static final int ssdk_oks_skyblue_platform_checked_disabled=0x7f02016e;
		/**
		 * 2130837871
		 */
		public static final int ssdk_oks_skyblue_platform_list_item=0x7f02016f;
		/**
		 * 2130837872
		 */
		public static final int ssdk_oks_skyblue_platform_list_item_selected=0x7f020170;
		/**
		 * 2130837873
		 */
		public static final int ssdk_oks_skyblue_platform_list_selector=0x7f020171;
		/**
		 * 2130837874
		 */
		public static final int ssdk_oks_title_back=0x7f020172;
		/**
		 * 2130837875
		 */
		public static final int ssdk_oks_title_shadow=0x7f020173;
		/**
		 * 2130837876
		 */
		public static final int ssdk_oks_yaoyiyao=0x7f020174;
		/**
		 * 2130837877
		 */
		public static final int ssdk_sns_icon_1=0x7f020175;
		/**
		 * 2130837878
		 */
		public static final int ssdk_sns_icon_10=0x7f020176;
		/**
		 * 2130837879
		 */
		public static final int ssdk_sns_icon_11=0x7f020177;
		/**
		 * 2130837880
		 */
		public static final int ssdk_sns_icon_12=0x7f020178;
		/**
		 * 2130837881
		 */
		public static final int ssdk_sns_icon_13=0x7f020179;
		/**
		 * 2130837882
		 */
		public static final int ssdk_sns_icon_14=0x7f02017a;
		/**
		 * 2130837883
		 */
		public static final int ssdk_sns_icon_15=0x7f02017b;
		/**
		 * 2130837884
		 */
		public static final int ssdk_sns_icon_16=0x7f02017c;
		/**
		 * 2130837885
		 */
		public static final int ssdk_sns_icon_17=0x7f02017d;
		/**
		 * 2130837886
		 */
		public static final int ssdk_sns_icon_18=0x7f02017e;
		/**
		 * 2130837887
		 */
		public static final int ssdk_sns_icon_19=0x7f02017f;
		/**
		 * 2130837888
		 */
		public static final int ssdk_sns_icon_2=0x7f020180;
		/**
		 * 2130837889
		 */
		public static final int ssdk_sns_icon_22=0x7f020181;
		/**
		 * 2130837890
		 */
		public static final int ssdk_sns_icon_23=0x7f020182;
		/**
		 * 2130837891
		 */
		public static final int ssdk_sns_icon_24=0x7f020183;
		/**
		 * 2130837892
		 */
		public static final int ssdk_sns_icon_25=0x7f020184;
		/**
		 * 2130837893
		 */
		public static final int ssdk_sns_icon_26=0x7f020185;
		/**
		 * 2130837894
		 */
		public static final int ssdk_sns_icon_27=0x7f020186;
		/**
		 * 2130837895
		 */
		public static final int ssdk_sns_icon_28=0x7f020187;
		/**
		 * 2130837896
		 */
		public static final int ssdk_sns_icon_3=0x7f020188;
		/**
		 * 2130837897
		 */
		public static final int ssdk_sns_icon_30=0x7f020189;
		/**
		 * 2130837898
		 */
		public static final int ssdk_sns_icon_34=0x7f02018a;
		/**
		 * 2130837899
		 */
		public static final int ssdk_sns_icon_35=0x7f02018b;
		/**
		 * 2130837900
		 */
		public static final int ssdk_sns_icon_36=0x7f02018c;
		/**
		 * 2130837901
		 */
		public static final int ssdk_sns_icon_37=0x7f02018d;
		/**
		 * 2130837902
		 */
		public static final int ssdk_sns_icon_38=0x7f02018e;
		/**
		 * 2130837903
		 */
		public static final int ssdk_sns_icon_39=0x7f02018f;
		/**
		 * 2130837904
		 */
		public static final int ssdk_sns_icon_4=0x7f020190;
		/**
		 * 2130837905
		 */
		public static final int ssdk_sns_icon_41=0x7f020191;
		/**
		 * 2130837906
		 */
		public static final int ssdk_sns_icon_42=0x7f020192;
		/**
		 * 2130837907
		 */
		public static final int ssdk_sns_icon_43=0x7f020193;
		/**
		 * 2130837908
		 */
		public static final int ssdk_sns_icon_44=0x7f020194;
		/**
		 * 2130837909
		 */
		public static final int ssdk_sns_icon_45=0x7f020195;
		/**
		 * 2130837910
		 */
		public static final int ssdk_sns_icon_5=0x7f020196;
		/**
		 * 2130837911
		 */
		public static final int ssdk_sns_icon_6=0x7f020197;
		/**
		 * 2130837912
		 */
		public static final int ssdk_sns_icon_7=0x7f020198;
		/**
		 * 2130837913
		 */
		public static final int ssdk_sns_icon_8=0x7f020199;
		/**
		 * 2130837914
		 */
		public static final int ssdk_sns_icon_9=0x7f02019a;
		/**
		 * 2130837915
		 */
		public static final int ssdk_title_div=0x7f02019b;
		/**
		 * 2130837916
		 */
		public static final int title_back=0x7f02019c;
		/**
		 * 2130837917
		 */
		public static final int title_shadow=0x7f02019d;
		/**
		 * 2130837918
		 */
		public static final int ui_ad=0x7f02019e;
		/**
		 * 2130837919
		 */
		public static final int srec_dialog_bg=0x7f02019f;
		/**
		 * 2130837920
		 */
		public static final int srec_sb_item_back_pre=0x7f0201a0;
		/**
		 * 2130837921
		 */
		public static final int srec_sb_item_back_nor=0x7f0201a1;
		/**
		 * 2130837922
		 */
		public static final int srec_crop_sb_item_back_nor=0x7f0201a2;
		/**
		 * 2130837923
		 */
		public static final int srec_report_dim=0x7f0201a3;
		/**
		 * 2130837924
		 */
		public static final int center_dark=0x7f0201a4;
		/**
		 * 2130837925
		 */
		public static final int center_light=0x7f0201a5;
		/**
		 * 2130837926
		 */
		public static final int left_dark=0x7f0201a6;
		/**
		 * 2130837927
		 */
		public static final int left_light=0x7f0201a7;
		/**
		 * 2130837928
		 */
		public static final int record_bg_dark=0x7f0201a8;
		/**
		 * 2130837929
		 */
		public static final int record_bg_light=0x7f0201a9;
		/**
		 * 2130837930
		 */
		public static final int right_dark=0x7f0201aa;
		/**
		 * 2130837931
		 */
		public static final int right_light=0x7f0201ab;
		/**
		 * 2130837932
		 */
		public static final int sdk_btn_stroke=0x7f0201ac;
		/**
		 * 2130837933
		 */
		public static final int sdk_edit_four_bg_black=0x7f0201ad;
		/**
		 * 2130837934
		 */
		public static final int sdk_edit_three_bg=0x7f0201ae;
		/**
		 * 2130837935
		 */
		public static final int sdk_edit_two_bg=0x7f0201af;
		/**
		 * 2130837936
		 */
		public static final int sdk_edit_two_bg_four=0x7f0201b0;
		/**
		 * 2130837937
		 */
		public static final int sdk_edit_two_bg_red=0x7f0201b1;
		/**
		 * 2130837938
		 */
		public static final int sdk_edit_two_bg_three=0x7f0201b2;
		/**
		 * 2130837939
		 */
		public static final int sdk_edit_two_bg_two=0x7f0201b3;
		/**
		 * 2130837940
		 */
		public static final int sdk_login_in=0x7f0201b4;
		/**
		 * 2130837941
		 */
		public static final int sdk_login_in_gray=0x7f0201b5;
		/**
		 * 2130837942
		 */
		public static final int sdk_spalns_login=0x7f0201b6;
		/**
		 * 2130837943
		 */
		public static final int sfonlie_splash_image_0=0x7f0201b7;
		/**
		 * 2130837944
		 */
		public static final int ssdk_oks_classic_alipay=0x7f0201b8;
		/**
		 * 2130837945
		 */
		public static final int ssdk_oks_classic_alipaymoments=0x7f0201b9;
		/**
		 * 2130837946
		 */
		public static final int ssdk_oks_classic_bluetooth=0x7f0201ba;
		/**
		 * 2130837947
		 */
		public static final int ssdk_oks_classic_check_checked=0x7f0201bb;
		/**
		 * 2130837948
		 */
		public static final int ssdk_oks_classic_check_default=0x7f0201bc;
		/**
		 * 2130837949
		 */
		public static final int ssdk_oks_classic_douban=0x7f0201bd;
		/**
		 * 2130837950
		 */
		public static final int ssdk_oks_classic_dropbox=0x7f0201be;
		/**
		 * 2130837951
		 */
		public static final int ssdk_oks_classic_email=0x7f0201bf;
		/**
		 * 2130837952
		 */
		public static final int ssdk_oks_classic_evernote=0x7f0201c0;
		/**
		 * 2130837953
		 */
		public static final int ssdk_oks_classic_facebook=0x7f0201c1;
		/**
		 * 2130837954
		 */
		public static final int ssdk_oks_classic_facebookmessenger=0x7f0201c2;
		/**
		 * 2130837955
		 */
		public static final int ssdk_oks_classic_flickr=0x7f0201c3;
		/**
		 * 2130837956
		 */
		public static final int ssdk_oks_classic_foursquare=0x7f0201c4;
		/**
		 * 2130837957
		 */
		public static final int ssdk_oks_classic_googleplus=0x7f0201c5;
		/**
		 * 2130837958
		 */
		public static final int ssdk_oks_classic_instagram=0x7f0201c6;
		/**
		 * 2130837959
		 */
		public static final int ssdk_oks_classic_instapaper=0x7f0201c7;
		/**
		 * 2130837960
		 */
		public static final int ssdk_oks_classic_kaixin=0x7f0201c8;
		/**
		 * 2130837961
		 */
		public static final int ssdk_oks_classic_kakaostory=0x7f0201c9;
		/**
		 * 2130837962
		 */
		public static final int ssdk_oks_classic_kakaotalk=0x7f0201ca;
		/**
		 * 2130837963
		 */
		public static final int ssdk_oks_classic_laiwang=0x7f0201cb;
		/**
		 * 2130837964
		 */
		public static final int ssdk_oks_classic_laiwangmoments=0x7f0201cc;
		/**
		 * 2130837965
		 */
		public static final int ssdk_oks_classic_line=0x7f0201cd;
		/**
		 * 2130837966
		 */
		public static final int ssdk_oks_classic_linkedin=0x7f0201ce;
		/**
		 * 2130837967
		 */
		public static final int ssdk_oks_classic_mingdao=0x7f0201cf;
		/**
		 * 2130837968
		 */
		public static final int ssdk_oks_classic_pinterest=0x7f0201d0;
		/**
		 * 2130837969
		 */
		public static final int ssdk_oks_classic_platform_cell_back=0x7f0201d1;
		/**
		 * 2130837970
		 */
		public static final int ssdk_oks_classic_pocket=0x7f0201d2;
		/**
		 * 2130837971
		 */
		public static final int ssdk_oks_classic_progressbar=0x7f0201d3;
		/**
		 * 2130837972
		 */
		public static final int ssdk_oks_classic_qq=0x7f0201d4;
		/**
		 * 2130837973
		 */
		public static final int ssdk_oks_classic_qzone=0x7f0201d5;
		/**
		 * 2130837974
		 */
		public static final int ssdk_oks_classic_renren=0x7f0201d6;
		/**
		 * 2130837975
		 */
		public static final int ssdk_oks_classic_shortmessage=0x7f0201d7;
		/**
		 * 2130837976
		 */
		public static final int ssdk_oks_classic_sinaweibo=0x7f0201d8;
		/**
		 * 2130837977
		 */
		public static final int ssdk_oks_classic_tencentweibo=0x7f0201d9;
		/**
		 * 2130837978
		 */
		public static final int ssdk_oks_classic_tumblr=0x7f0201da;
		/**
		 * 2130837979
		 */
		public static final int ssdk_oks_classic_twitter=0x7f0201db;
		/**
		 * 2130837980
		 */
		public static final int ssdk_oks_classic_vkontakte=0x7f0201dc;
		/**
		 * 2130837981
		 */
		public static final int ssdk_oks_classic_wechat=0x7f0201dd;
		/**
		 * 2130837982
		 */
		public static final int ssdk_oks_classic_wechatfavorite=0x7f0201de;
		/**
		 * 2130837983
		 */
		public static final int ssdk_oks_classic_wechatmoments=0x7f0201df;
		/**
		 * 2130837984
		 */
		public static final int ssdk_oks_classic_whatsapp=0x7f0201e0;
		/**
		 * 2130837985
		 */
		public static final int ssdk_oks_classic_yixin=0x7f0201e1;
		/**
		 * 2130837986
		 */
		public static final int ssdk_oks_classic_yixinmoments=0x7f0201e2;
		/**
		 * 2130837987
		 */
		public static final int ssdk_oks_classic_youdao=0x7f0201e3;
		/**
		 * 2130837988
		 */
		public static final int ttw_edit_bg=0x7f0201e4;
		/**
		 * 2130837989
		 */
		public static final int ttw_edit_two_bg=0x7f0201e5;
		/**
		 * 2130837990
		 */
		public static final int ttw_order_bg=0x7f0201e6;
		/**
		 * 2130837991
		 */
		public static final int ttw_pw_list_selector=0x7f0201e7;
		/**
		 * 2130837992
		 */
		public static final int ttw_sure_bg_press=0x7f0201e8;
		/**
		 * 2130837993
		 */
		public static final int yxf_cancel=0x7f0201e9;
		/**
		 * 2130837994
		 */
		public static final int yxf_chongzhi=0x7f0201ea;
		/**
		 * 2130837995
		 */
		public static final int yxf_dianhua=0x7f0201eb;
		/**
		 * 2130837996
		 */
		public static final int yxf_duanxin=0x7f0201ec;
		/**
		 * 2130837997
		 */
		public static final int yxf_fan=0x7f0201ed;
		/**
		 * 2130837998
		 */
		public static final int yxf_fubiao=0x7f0201ee;
		/**
		 * 2130837999
		 */
		public static final int yxf_fubiao_two=0x7f0201ef;
		/**
		 * 2130838000
		 */
		public static final int yxf_gamepay=0x7f0201f0;
		/**
		 * 2130838001
		 */
		public static final int yxf_gonggao=0x7f0201f1;
		/**
		 * 2130838002
		 */
		public static final int yxf_gonggao_two=0x7f0201f2;
		/**
		 * 2130838003
		 */
		public static final int yxf_is_quick_login_false=0x7f0201f3;
		/**
		 * 2130838004
		 */
		public static final int yxf_is_quick_login_true=0x7f0201f4;
		/**
		 * 2130838005
		 */
		public static final int yxf_kefu=0x7f0201f5;
		/**
		 * 2130838006
		 */
		public static final int yxf_kulutou=0x7f0201f6;
		/**
		 * 2130838007
		 */
		public static final int yxf_launcher_bg_fire=0x7f0201f7;
		/**
		 * 2130838008
		 */
		public static final int yxf_launcher_bg_hold=0x7f0201f8;
		/**
		 * 2130838009
		 */
		public static final int yxf_layout_divider=0x7f0201f9;
		/**
		 * 2130838010
		 */
		public static final int yxf_libao=0x7f0201fa;
		/**
		 * 2130838011
		 */
		public static final int yxf_loading=0x7f0201fb;
		/**
		 * 2130838012
		 */
		public static final int yxf_login_bg=0x7f0201fc;
		/**
		 * 2130838013
		 */
		public static final int yxf_logo_title=0x7f0201fd;
		/**
		 * 2130838014
		 */
		public static final int yxf_luntan=0x7f0201fe;
		/**
		 * 2130838015
		 */
		public static final int yxf_qiehuan=0x7f0201ff;
		/**
		 * 2130838016
		 */
		public static final int yxf_qq=0x7f020200;
		/**
		 * 2130838017
		 */
		public static final int yxf_sdk_alipay=0x7f020201;
		/**
		 * 2130838018
		 */
		public static final int yxf_sdk_charge_help=0x7f020202;
		/**
		 * 2130838019
		 */
		public static final int yxf_sdk_check_pay=0x7f020203;
		/**
		 * 2130838020
		 */
		public static final int yxf_sdk_wxpay=0x7f020204;
		/**
		 * 2130838021
		 */
		public static final int yxf_share=0x7f020205;
		/**
		 * 2130838022
		 */
		public static final int yxf_shouji=0x7f020206;
		/**
		 * 2130838023
		 */
		public static final int yxf_suotou=0x7f020207;
		/**
		 * 2130838024
		 */
		public static final int yxf_tongzhi=0x7f020208;
		/**
		 * 2130838025
		 */
		public static final int yxf_tongzhi_two=0x7f020209;
		/**
		 * 2130838026
		 */
		public static final int yxf_touxiang=0x7f02020a;
		/**
		 * 2130838027
		 */
		public static final int yxf_touxiang_default=0x7f02020b;
		/**
		 * 2130838028
		 */
		public static final int yxf_true=0x7f02020c;
		/**
		 * 2130838029
		 */
		public static final int yxf_unread_message_bg_left=0x7f02020d;
		/**
		 * 2130838030
		 */
		public static final int yxf_unread_message_bg_right=0x7f02020e;
		/**
		 * 2130838031
		 */
		public static final int yxf_wangluo=0x7f02020f;
		/**
		 * 2130838032
		 */
		public static final int yxf_weixin=0x7f020210;
		/**
		 * 2130838033
		 */
		public static final int yxf_wrong=0x7f020211;
		/**
		 * 2130838034
		 */
		public static final int yxf_xia=0x7f020212;
		/**
		 * 2130838035
		 */
		public static final int yxf_you=0x7f020213;
		/**
		 * 2130838036
		 */
		public static final int yxf_zuo=0x7f020214;
		/**
		 * 2130838037
		 */
		public static final int transparent_background=0x7f020215;
		/**
		 * 2130838038
		 */
		public static final int ssdk_oks_classic_platfrom_cell_back_nor=0x7f020216;
		/**
		 * 2130838039
		 */
		public static final int ssdk_oks_classic_platfrom_cell_back_sel=0x7f020217;
	}
	/**
	 * ID生产标签
	 */
	public static final class id {
		/**
		 * 2131165184
		 */
		public static final int image_ad=0x7f070000;
		/**
		 * 2131165185
		 */
		public static final int image_close=0x7f070001;
		/**
		 * 2131165186
		 */
		public static final int username=0x7f070002;
		/**
		 * 2131165187
		 */
		public static final int txt_username=0x7f070003;
		/**
		 * 2131165188
		 */
		public static final int password=0x7f070004;
		/**
		 * 2131165189
		 */
		public static final int txt_password=0x7f070005;
		/**
		 * 2131165190
		 */
		public static final int tips=0x7f070006;
		/**
		 * 2131165191
		 */
		public static final int actionbarLayout=0x7f070007;
		/**
		 * 2131165192
		 */
		public static final int mainRelLayout=0x7f070008;
		/**
		 * 2131165193
		 */
		public static final int titleLayout=0x7f070009;
		/**
		 * 2131165194
		 */
		public static final int titleEditText=0x7f07000a;
		/**
		 * 2131165195
		 */
		public static final int closeImageView=0x7f07000b;
		/**
		 * 2131165196
		 */
		public static final int divider=0x7f07000c;
		/**
		 * 2131165197
		 */
		public static final int textEditText=0x7f07000d;
		/**
		 * 2131165198
		 */
		public static final int atLayout=0x7f07000e;
		/**
		 * 2131165199
		 */
		public static final int textCounterTextView=0x7f07000f;
		/**
		 * 2131165200
		 */
		public static final int hScrollView=0x7f070010;
		/**
		 * 2131165201
		 */
		public static final int imagesLinearLayout=0x7f070011;
		/**
		 * 2131165202
		 */
		public static final int atTextView=0x7f070012;
		/**
		 * 2131165203
		 */
		public static final int atDescTextView=0x7f070013;
		/**
		 * 2131165204
		 */
		public static final int imageView=0x7f070014;
		/**
		 * 2131165205
		 */
		public static final int imageRemoveBtn=0x7f070015;
		/**
		 * 2131165206
		 */
		public static final int backImageView=0x7f070016;
		/**
		 * 2131165207
		 */
		public static final int okImageView=0x7f070017;
		/**
		 * 2131165208
		 */
		public static final int gridView=0x7f070018;
		/**
		 * 2131165209
		 */
		public static final int logoImageView=0x7f070019;
		/**
		 * 2131165210
		 */
		public static final int nameTextView=0x7f07001a;
		/**
		 * 2131165211
		 */
		public static final int checkedImageView=0x7f07001b;
		/**
		 * 2131165212
		 */
		public static final int llBack=0x7f07001c;
		/**
		 * 2131165213
		 */
		public static final int etOldPsw=0x7f07001d;
		/**
		 * 2131165214
		 */
		public static final int vSep=0x7f07001e;
		/**
		 * 2131165215
		 */
		public static final int etNewPsw=0x7f07001f;
		/**
		 * 2131165216
		 */
		public static final int etNewPswConf=0x7f070020;
		/**
		 * 2131165217
		 */
		public static final int tvChange=0x7f070021;
		/**
		 * 2131165218
		 */
		public static final int aivLogo=0x7f070022;
		/**
		 * 2131165219
		 */
		public static final int tvDownload=0x7f070023;
		/**
		 * 2131165220
		 */
		public static final int tvGameName=0x7f070024;
		/**
		 * 2131165221
		 */
		public static final int rlProfileVideo=0x7f070025;
		/**
		 * 2131165222
		 */
		public static final int tvVideoCount=0x7f070026;
		/**
		 * 2131165223
		 */
		public static final int tvProfileVideoName=0x7f070027;
		/**
		 * 2131165224
		 */
		public static final int ptrVideos=0x7f070028;
		/**
		 * 2131165225
		 */
		public static final int lvProfile=0x7f070029;
		/**
		 * 2131165226
		 */
		public static final int flShare=0x7f07002a;
		/**
		 * 2131165227
		 */
		public static final int flPlay=0x7f07002b;
		/**
		 * 2131165228
		 */
		public static final int flInfo=0x7f07002c;
		/**
		 * 2131165229
		 */
		public static final int ivClose=0x7f07002d;
		/**
		 * 2131165230
		 */
		public static final int llShare=0x7f07002e;
		/**
		 * 2131165231
		 */
		public static final int ivShareThumb=0x7f07002f;
		/**
		 * 2131165232
		 */
		public static final int tvShareDuration=0x7f070030;
		/**
		 * 2131165233
		 */
		public static final int etShareContent=0x7f070031;
		/**
		 * 2131165234
		 */
		public static final int flShareToSinaWeibo=0x7f070032;
		/**
		 * 2131165235
		 */
		public static final int flShareToWechat=0x7f070033;
		/**
		 * 2131165236
		 */
		public static final int flShareToFacebook=0x7f070034;
		/**
		 * 2131165237
		 */
		public static final int flShareToWechatMom=0x7f070035;
		/**
		 * 2131165238
		 */
		public static final int vShareUploadProgress=0x7f070036;
		/**
		 * 2131165239
		 */
		public static final int tvShareUpload=0x7f070037;
		/**
		 * 2131165240
		 */
		public static final int tvShareFileSize=0x7f070038;
		/**
		 * 2131165241
		 */
		public static final int ivPlatLogo=0x7f070039;
		/**
		 * 2131165242
		 */
		public static final int ivPlatName=0x7f07003a;
		/**
		 * 2131165243
		 */
		public static final int rlVideoCenter=0x7f07003b;
		/**
		 * 2131165244
		 */
		public static final int llVideoLayer=0x7f07003c;
		/**
		 * 2131165245
		 */
		public static final int vVideoCenterSetting=0x7f07003d;
		/**
		 * 2131165246
		 */
		public static final int lvVideoCenterList=0x7f07003e;
		/**
		 * 2131165247
		 */
		public static final int llFilterLayer=0x7f07003f;
		/**
		 * 2131165248
		 */
		public static final int vFilterLayerDim=0x7f070040;
		/**
		 * 2131165249
		 */
		public static final int tvFilterNewest=0x7f070041;
		/**
		 * 2131165250
		 */
		public static final int tvFilterPlay=0x7f070042;
		/**
		 * 2131165251
		 */
		public static final int tvFilterLike=0x7f070043;
		/**
		 * 2131165252
		 */
		public static final int tvFilterAll=0x7f070044;
		/**
		 * 2131165253
		 */
		public static final int ivCloseFilter=0x7f070045;
		/**
		 * 2131165254
		 */
		public static final int aivAvatar=0x7f070046;
		/**
		 * 2131165255
		 */
		public static final int etNickname=0x7f070047;
		/**
		 * 2131165256
		 */
		public static final int tvSave=0x7f070048;
		/**
		 * 2131165257
		 */
		public static final int tvChangePsw=0x7f070049;
		/**
		 * 2131165258
		 */
		public static final int tvBinePhone=0x7f07004a;
		/**
		 * 2131165259
		 */
		public static final int llBitRate=0x7f07004b;
		/**
		 * 2131165260
		 */
		public static final int tvBitRate=0x7f07004c;
		/**
		 * 2131165261
		 */
		public static final int tvSignout=0x7f07004d;
		/**
		 * 2131165262
		 */
		public static final int llProfileTakePic=0x7f07004e;
		/**
		 * 2131165263
		 */
		public static final int vProfileTakPicDim=0x7f07004f;
		/**
		 * 2131165264
		 */
		public static final int tvProfileTakePicFromCam=0x7f070050;
		/**
		 * 2131165265
		 */
		public static final int tvProfileTakePicFromAlb=0x7f070051;
		/**
		 * 2131165266
		 */
		public static final int tvProfileTakePicCancel=0x7f070052;
		/**
		 * 2131165267
		 */
		public static final int llChangeBitRate=0x7f070053;
		/**
		 * 2131165268
		 */
		public static final int vChangeBitRateDim=0x7f070054;
		/**
		 * 2131165269
		 */
		public static final int tvBitRateHD=0x7f070055;
		/**
		 * 2131165270
		 */
		public static final int tvBitRateSD=0x7f070056;
		/**
		 * 2131165271
		 */
		public static final int tvBitRateFluent=0x7f070057;
		/**
		 * 2131165272
		 */
		public static final int tvBitRateDefault=0x7f070058;
		/**
		 * 2131165273
		 */
		public static final int tvBitRateCancel=0x7f070059;
		/**
		 * 2131165274
		 */
		public static final int aivProfileAvatar=0x7f07005a;
		/**
		 * 2131165275
		 */
		public static final int tvProfileEdit=0x7f07005b;
		/**
		 * 2131165276
		 */
		public static final int tvProfileNick=0x7f07005c;
		/**
		 * 2131165277
		 */
		public static final int tvProfileVideoCount=0x7f07005d;
		/**
		 * 2131165278
		 */
		public static final int rlProfileFans=0x7f07005e;
		/**
		 * 2131165279
		 */
		public static final int tvProfileFansName=0x7f07005f;
		/**
		 * 2131165280
		 */
		public static final int tvProfileFansCount=0x7f070060;
		/**
		 * 2131165281
		 */
		public static final int rlProfileFollowing=0x7f070061;
		/**
		 * 2131165282
		 */
		public static final int tvProfileFollowingName=0x7f070062;
		/**
		 * 2131165283
		 */
		public static final int tvProfileFollowingCount=0x7f070063;
		/**
		 * 2131165284
		 */
		public static final int ptrProfile=0x7f070064;
		/**
		 * 2131165285
		 */
		public static final int pb=0x7f070065;
		/**
		 * 2131165286
		 */
		public static final int tvProgress=0x7f070066;
		/**
		 * 2131165287
		 */
		public static final int bcPage=0x7f070067;
		/**
		 * 2131165288
		 */
		public static final int llSignupLayer=0x7f070068;
		/**
		 * 2131165289
		 */
		public static final int llGoSignin=0x7f070069;
		/**
		 * 2131165290
		 */
		public static final int etSignupNick=0x7f07006a;
		/**
		 * 2131165291
		 */
		public static final int etSignupPsw=0x7f07006b;
		/**
		 * 2131165292
		 */
		public static final int etSignupPswConf=0x7f07006c;
		/**
		 * 2131165293
		 */
		public static final int tvSignup=0x7f07006d;
		/**
		 * 2131165294
		 */
		public static final int llSigninLayer=0x7f07006e;
		/**
		 * 2131165295
		 */
		public static final int etSigninNick=0x7f07006f;
		/**
		 * 2131165296
		 */
		public static final int etSigninPsw=0x7f070070;
		/**
		 * 2131165297
		 */
		public static final int tvGoSignup=0x7f070071;
		/**
		 * 2131165298
		 */
		public static final int tvSignin=0x7f070072;
		/**
		 * 2131165299
		 */
		public static final int ivPhoto=0x7f070073;
		/**
		 * 2131165300
		 */
		public static final int vCrop=0x7f070074;
		/**
		 * 2131165301
		 */
		public static final int flSave=0x7f070075;
		/**
		 * 2131165302
		 */
		public static final int ivRotate=0x7f070076;
		/**
		 * 2131165303
		 */
		public static final int tvNickname=0x7f070077;
		/**
		 * 2131165304
		 */
		public static final int tvPublishTime=0x7f070078;
		/**
		 * 2131165305
		 */
		public static final int rlFollow=0x7f070079;
		/**
		 * 2131165306
		 */
		public static final int aivUploadingThumb=0x7f07007a;
		/**
		 * 2131165307
		 */
		public static final int tvDuration=0x7f07007b;
		/**
		 * 2131165308
		 */
		public static final int tvTitle=0x7f07007c;
		/**
		 * 2131165309
		 */
		public static final int vUploadProgress=0x7f07007d;
		/**
		 * 2131165310
		 */
		public static final int tvRetry=0x7f07007e;
		/**
		 * 2131165311
		 */
		public static final int tvDelete=0x7f07007f;
		/**
		 * 2131165312
		 */
		public static final int rlItem=0x7f070080;
		/**
		 * 2131165313
		 */
		public static final int rlThumb=0x7f070081;
		/**
		 * 2131165314
		 */
		public static final int llTitle=0x7f070082;
		/**
		 * 2131165315
		 */
		public static final int svPage=0x7f070083;
		/**
		 * 2131165316
		 */
		public static final int llPage=0x7f070084;
		/**
		 * 2131165317
		 */
		public static final int svvPlayer=0x7f070085;
		/**
		 * 2131165318
		 */
		public static final int llCommentList=0x7f070086;
		/**
		 * 2131165319
		 */
		public static final int etComment=0x7f070087;
		/**
		 * 2131165320
		 */
		public static final int tvAddComment=0x7f070088;
		/**
		 * 2131165321
		 */
		public static final int tvCommentTime=0x7f070089;
		/**
		 * 2131165322
		 */
		public static final int tvComment=0x7f07008a;
		/**
		 * 2131165323
		 */
		public static final int aivGameIcon=0x7f07008b;
		/**
		 * 2131165324
		 */
		public static final int tvGameVideoCount=0x7f07008c;
		/**
		 * 2131165325
		 */
		public static final int aivOwnerAvatar=0x7f07008d;
		/**
		 * 2131165326
		 */
		public static final int tvOwnerName=0x7f07008e;
		/**
		 * 2131165327
		 */
		public static final int tvOwnerVideoCount=0x7f07008f;
		/**
		 * 2131165328
		 */
		public static final int llReport=0x7f070090;
		/**
		 * 2131165329
		 */
		public static final int vReportDim=0x7f070091;
		/**
		 * 2131165330
		 */
		public static final int tvReportVideo=0x7f070092;
		/**
		 * 2131165331
		 */
		public static final int tvReportCancel=0x7f070093;
		/**
		 * 2131165332
		 */
		public static final int vShareDim=0x7f070094;
		/**
		 * 2131165333
		 */
		public static final int rlShareThumb=0x7f070095;
		/**
		 * 2131165334
		 */
		public static final int aivShareThumb=0x7f070096;
		/**
		 * 2131165335
		 */
		public static final int tvShareVideoDuration=0x7f070097;
		/**
		 * 2131165336
		 */
		public static final int tvShareVideo=0x7f070098;
		/**
		 * 2131165337
		 */
		public static final int tvShareClose=0x7f070099;
		/**
		 * 2131165338
		 */
		public static final int llPlatforms=0x7f07009a;
		/**
		 * 2131165339
		 */
		public static final int tvReport=0x7f07009b;
		/**
		 * 2131165340
		 */
		public static final int tvText=0x7f07009c;
		/**
		 * 2131165341
		 */
		public static final int tvOwnerAndAttrs=0x7f07009d;
		/**
		 * 2131165342
		 */
		public static final int rlLike=0x7f07009e;
		/**
		 * 2131165343
		 */
		public static final int vLike=0x7f07009f;
		/**
		 * 2131165344
		 */
		public static final int tvLikeCount=0x7f0700a0;
		/**
		 * 2131165345
		 */
		public static final int tvCommentsCount=0x7f0700a1;
		/**
		 * 2131165346
		 */
		public static final int tvPlayCount=0x7f0700a2;
		/**
		 * 2131165347
		 */
		public static final int svPlayer=0x7f0700a3;
		/**
		 * 2131165348
		 */
		public static final int llActions=0x7f0700a4;
		/**
		 * 2131165349
		 */
		public static final int flNarration=0x7f0700a5;
		/**
		 * 2131165350
		 */
		public static final int llNarration=0x7f0700a6;
		/**
		 * 2131165351
		 */
		public static final int flAudioNarration=0x7f0700a7;
		/**
		 * 2131165352
		 */
		public static final int flVideoNarration=0x7f0700a8;
		/**
		 * 2131165353
		 */
		public static final int ivPlay=0x7f0700a9;
		/**
		 * 2131165354
		 */
		public static final int bsbContent=0x7f0700aa;
		/**
		 * 2131165355
		 */
		public static final int llLeft=0x7f0700ab;
		/**
		 * 2131165356
		 */
		public static final int tvFrom=0x7f0700ac;
		/**
		 * 2131165357
		 */
		public static final int llRight=0x7f0700ad;
		/**
		 * 2131165358
		 */
		public static final int tvTo=0x7f0700ae;
		/**
		 * 2131165359
		 */
		public static final int vFrom=0x7f0700af;
		/**
		 * 2131165360
		 */
		public static final int vTo=0x7f0700b0;
		/**
		 * 2131165361
		 */
		public static final int vTrim=0x7f0700b1;
		/**
		 * 2131165362
		 */
		public static final int vProgress=0x7f0700b2;
		/**
		 * 2131165363
		 */
		public static final int aivThumb=0x7f0700b3;
		/**
		 * 2131165364
		 */
		public static final int llBar=0x7f0700b4;
		/**
		 * 2131165365
		 */
		public static final int llPlay=0x7f0700b5;
		/**
		 * 2131165366
		 */
		public static final int tvTime=0x7f0700b6;
		/**
		 * 2131165367
		 */
		public static final int sbProgress=0x7f0700b7;
		/**
		 * 2131165368
		 */
		public static final int ivFullScr=0x7f0700b8;
		/**
		 * 2131165369
		 */
		public static final int ivCloseBack=0x7f0700b9;
		/**
		 * 2131165370
		 */
		public static final int vSep1=0x7f0700ba;
		/**
		 * 2131165371
		 */
		public static final int vSep2=0x7f0700bb;
		/**
		 * 2131165372
		 */
		public static final int tvFluency=0x7f0700bc;
		/**
		 * 2131165373
		 */
		public static final int vSep3=0x7f0700bd;
		/**
		 * 2131165374
		 */
		public static final int llFluencyList=0x7f0700be;
		/**
		 * 2131165375
		 */
		public static final int tvFluent=0x7f0700bf;
		/**
		 * 2131165376
		 */
		public static final int tvSD=0x7f0700c0;
		/**
		 * 2131165377
		 */
		public static final int tvHD=0x7f0700c1;
		/**
		 * 2131165378
		 */
		public static final int tvOriginal=0x7f0700c2;
		/**
		 * 2131165379
		 */
		public static final int tvMessage=0x7f0700c3;
		/**
		 * 2131165380
		 */
		public static final int rl_tip=0x7f0700c4;
		/**
		 * 2131165381
		 */
		public static final int tv_tip=0x7f0700c5;
		/**
		 * 2131165382
		 */
		public static final int rl_order=0x7f0700c6;
		/**
		 * 2131165383
		 */
		public static final int tv_orderid_title=0x7f0700c7;
		/**
		 * 2131165384
		 */
		public static final int tv_tel=0x7f0700c8;
		/**
		 * 2131165385
		 */
		public static final int rl_order1=0x7f0700c9;
		/**
		 * 2131165386
		 */
		public static final int tv_orderid_title1=0x7f0700ca;
		/**
		 * 2131165387
		 */
		public static final int tv_qq=0x7f0700cb;
		/**
		 * 2131165388
		 */
		public static final int btn_sure=0x7f0700cc;
		/**
		 * 2131165389
		 */
		public static final int ll_pw=0x7f0700cd;
		/**
		 * 2131165390
		 */
		public static final int lv_pw=0x7f0700ce;
		/**
		 * 2131165391
		 */
		public static final int tv_username=0x7f0700cf;
		/**
		 * 2131165392
		 */
		public static final int ib_delete=0x7f0700d0;
		/**
		 * 2131165393
		 */
		public static final int ll_money=0x7f0700d1;
		/**
		 * 2131165394
		 */
		public static final int et_money=0x7f0700d2;
		/**
		 * 2131165395
		 */
		public static final int tv_desc=0x7f0700d3;
		/**
		 * 2131165396
		 */
		public static final int tv_pay=0x7f0700d4;
		/**
		 * 2131165397
		 */
		public static final int gamepay_type=0x7f0700d5;
		/**
		 * 2131165398
		 */
		public static final int is_phone_bound=0x7f0700d6;
		/**
		 * 2131165399
		 */
		public static final int fan=0x7f0700d7;
		/**
		 * 2131165400
		 */
		public static final int is_email_bound=0x7f0700d8;
		/**
		 * 2131165401
		 */
		public static final int title_cancel=0x7f0700d9;
		/**
		 * 2131165402
		 */
		public static final int choose_user_list=0x7f0700da;
		/**
		 * 2131165403
		 */
		public static final int btn_goin=0x7f0700db;
		/**
		 * 2131165404
		 */
		public static final int iv_logo=0x7f0700dc;
		/**
		 * 2131165405
		 */
		public static final int kefu_qq_ll=0x7f0700dd;
		/**
		 * 2131165406
		 */
		public static final int kefu_qq=0x7f0700de;
		/**
		 * 2131165407
		 */
		public static final int kefu_phone_ll=0x7f0700df;
		/**
		 * 2131165408
		 */
		public static final int kefu_phone=0x7f0700e0;
		/**
		 * 2131165409
		 */
		public static final int kefu_wechat_ll=0x7f0700e1;
		/**
		 * 2131165410
		 */
		public static final int kefu_wechat=0x7f0700e2;
		/**
		 * 2131165411
		 */
		public static final int kefu_net_ll=0x7f0700e3;
		/**
		 * 2131165412
		 */
		public static final int kefu_net=0x7f0700e4;
		/**
		 * 2131165413
		 */
		public static final int sessionid=0x7f0700e5;
		/**
		 * 2131165414
		 */
		public static final int new_email=0x7f0700e6;
		/**
		 * 2131165415
		 */
		public static final int code=0x7f0700e7;
		/**
		 * 2131165416
		 */
		public static final int get_code=0x7f0700e8;
		/**
		 * 2131165417
		 */
		public static final int pas=0x7f0700e9;
		/**
		 * 2131165418
		 */
		public static final int submit=0x7f0700ea;
		/**
		 * 2131165419
		 */
		public static final int old_email=0x7f0700eb;
		/**
		 * 2131165420
		 */
		public static final int img_ll=0x7f0700ec;
		/**
		 * 2131165421
		 */
		public static final int circle_img=0x7f0700ed;
		/**
		 * 2131165422
		 */
		public static final int img=0x7f0700ee;
		/**
		 * 2131165423
		 */
		public static final int user_center_ll=0x7f0700ef;
		/**
		 * 2131165424
		 */
		public static final int ll_one=0x7f0700f0;
		/**
		 * 2131165425
		 */
		public static final int user_center=0x7f0700f1;
		/**
		 * 2131165426
		 */
		public static final int ll_two=0x7f0700f2;
		/**
		 * 2131165427
		 */
		public static final int ttb_balance=0x7f0700f3;
		/**
		 * 2131165428
		 */
		public static final int yxb_balance=0x7f0700f4;
		/**
		 * 2131165429
		 */
		public static final int float_cancel=0x7f0700f5;
		/**
		 * 2131165430
		 */
		public static final int gift=0x7f0700f6;
		/**
		 * 2131165431
		 */
		public static final int charge=0x7f0700f7;
		/**
		 * 2131165432
		 */
		public static final int share=0x7f0700f8;
		/**
		 * 2131165433
		 */
		public static final int customer_service=0x7f0700f9;
		/**
		 * 2131165434
		 */
		public static final int forum=0x7f0700fa;
		/**
		 * 2131165435
		 */
		public static final int notice=0x7f0700fb;
		/**
		 * 2131165436
		 */
		public static final int notice_img=0x7f0700fc;
		/**
		 * 2131165437
		 */
		public static final int infor_ll=0x7f0700fd;
		/**
		 * 2131165438
		 */
		public static final int infor_count=0x7f0700fe;
		/**
		 * 2131165439
		 */
		public static final int phone_bound=0x7f0700ff;
		/**
		 * 2131165440
		 */
		public static final int email_bound=0x7f070100;
		/**
		 * 2131165441
		 */
		public static final int wv_content=0x7f070101;
		/**
		 * 2131165442
		 */
		public static final int cancel=0x7f070102;
		/**
		 * 2131165443
		 */
		public static final int email=0x7f070103;
		/**
		 * 2131165444
		 */
		public static final int send_email=0x7f070104;
		/**
		 * 2131165445
		 */
		public static final int fp_img=0x7f070105;
		/**
		 * 2131165446
		 */
		public static final int fasle_text=0x7f070106;
		/**
		 * 2131165447
		 */
		public static final int phone=0x7f070107;
		/**
		 * 2131165448
		 */
		public static final int new_pas=0x7f070108;
		/**
		 * 2131165449
		 */
		public static final int sessionId=0x7f070109;
		/**
		 * 2131165450
		 */
		public static final int role_name=0x7f07010a;
		/**
		 * 2131165451
		 */
		public static final int level=0x7f07010b;
		/**
		 * 2131165452
		 */
		public static final int service_id=0x7f07010c;
		/**
		 * 2131165453
		 */
		public static final int service_name=0x7f07010d;
		/**
		 * 2131165454
		 */
		public static final int vip=0x7f07010e;
		/**
		 * 2131165455
		 */
		public static final int one=0x7f07010f;
		/**
		 * 2131165456
		 */
		public static final int two=0x7f070110;
		/**
		 * 2131165457
		 */
		public static final int three=0x7f070111;
		/**
		 * 2131165458
		 */
		public static final int four=0x7f070112;
		/**
		 * 2131165459
		 */
		public static final int five=0x7f070113;
		/**
		 * 2131165460
		 */
		public static final int info=0x7f070114;
		/**
		 * 2131165461
		 */
		public static final int viewPager=0x7f070115;
		/**
		 * 2131165462
		 */
		public static final int libao_bg=0x7f070116;
		/**
		 * 2131165463
		 */
		public static final int cunhao_bg=0x7f070117;
		/**
		 * 2131165464
		 */
		public static final int libao=0x7f070118;
		/**
		 * 2131165465
		 */
		public static final int cunhao=0x7f070119;
		/**
		 * 2131165466
		 */
		public static final int game_name=0x7f07011a;
		/**
		 * 2131165467
		 */
		public static final int num=0x7f07011b;
		/**
		 * 2131165468
		 */
		public static final int start_date=0x7f07011c;
		/**
		 * 2131165469
		 */
		public static final int end_date=0x7f07011d;
		/**
		 * 2131165470
		 */
		public static final int copy=0x7f07011e;
		/**
		 * 2131165471
		 */
		public static final int get=0x7f07011f;
		/**
		 * 2131165472
		 */
		public static final int content=0x7f070120;
		/**
		 * 2131165473
		 */
		public static final int shiyong=0x7f070121;
		/**
		 * 2131165474
		 */
		public static final int rl_login=0x7f070122;
		/**
		 * 2131165475
		 */
		public static final int ll_logo=0x7f070123;
		/**
		 * 2131165476
		 */
		public static final int tv_copy=0x7f070124;
		/**
		 * 2131165477
		 */
		public static final int ll_login_frame=0x7f070125;
		/**
		 * 2131165478
		 */
		public static final int rl_username=0x7f070126;
		/**
		 * 2131165479
		 */
		public static final int et_username=0x7f070127;
		/**
		 * 2131165480
		 */
		public static final int img_user_logo=0x7f070128;
		/**
		 * 2131165481
		 */
		public static final int iv_userselect=0x7f070129;
		/**
		 * 2131165482
		 */
		public static final int rl_pwd=0x7f07012a;
		/**
		 * 2131165483
		 */
		public static final int img_psw_logo=0x7f07012b;
		/**
		 * 2131165484
		 */
		public static final int et_pwd=0x7f07012c;
		/**
		 * 2131165485
		 */
		public static final int btn_forget=0x7f07012d;
		/**
		 * 2131165486
		 */
		public static final int ll_is_remeber_pas=0x7f07012e;
		/**
		 * 2131165487
		 */
		public static final int is_remeber_pas=0x7f07012f;
		/**
		 * 2131165488
		 */
		public static final int ll_is_quick_login=0x7f070130;
		/**
		 * 2131165489
		 */
		public static final int is_quick_login=0x7f070131;
		/**
		 * 2131165490
		 */
		public static final int btn_login=0x7f070132;
		/**
		 * 2131165491
		 */
		public static final int ll_tellogin_back=0x7f070133;
		/**
		 * 2131165492
		 */
		public static final int imageView1=0x7f070134;
		/**
		 * 2131165493
		 */
		public static final int tv_tellogin=0x7f070135;
		/**
		 * 2131165494
		 */
		public static final int ll_telregister_back=0x7f070136;
		/**
		 * 2131165495
		 */
		public static final int tv_telregister=0x7f070137;
		/**
		 * 2131165496
		 */
		public static final int iv_register=0x7f070138;
		/**
		 * 2131165497
		 */
		public static final int ll_quick_login=0x7f070139;
		/**
		 * 2131165498
		 */
		public static final int ll_layout=0x7f07013a;
		/**
		 * 2131165499
		 */
		public static final int iv_loadingtu=0x7f07013b;
		/**
		 * 2131165500
		 */
		public static final int change_user=0x7f07013c;
		/**
		 * 2131165501
		 */
		public static final int tv_quick_username=0x7f07013d;
		/**
		 * 2131165502
		 */
		public static final int tv_welcome=0x7f07013e;
		/**
		 * 2131165503
		 */
		public static final int ll_change_name=0x7f07013f;
		/**
		 * 2131165504
		 */
		public static final int no_notice=0x7f070140;
		/**
		 * 2131165505
		 */
		public static final int mylist=0x7f070141;
		/**
		 * 2131165506
		 */
		public static final int title=0x7f070142;
		/**
		 * 2131165507
		 */
		public static final int date=0x7f070143;
		/**
		 * 2131165508
		 */
		public static final int new_phone=0x7f070144;
		/**
		 * 2131165509
		 */
		public static final int old_phone=0x7f070145;
		/**
		 * 2131165510
		 */
		public static final int background=0x7f070146;
		/**
		 * 2131165511
		 */
		public static final int viewpager=0x7f070147;
		/**
		 * 2131165512
		 */
		public static final int ll=0x7f070148;
		/**
		 * 2131165513
		 */
		public static final int phone_register_bg=0x7f070149;
		/**
		 * 2131165514
		 */
		public static final int user_register_bg=0x7f07014a;
		/**
		 * 2131165515
		 */
		public static final int one_register_bg=0x7f07014b;
		/**
		 * 2131165516
		 */
		public static final int linear=0x7f07014c;
		/**
		 * 2131165517
		 */
		public static final int phone_register=0x7f07014d;
		/**
		 * 2131165518
		 */
		public static final int user_register=0x7f07014e;
		/**
		 * 2131165519
		 */
		public static final int one_register=0x7f07014f;
		/**
		 * 2131165520
		 */
		public static final int tv_back=0x7f070150;
		/**
		 * 2131165521
		 */
		public static final int tv_charge_title=0x7f070151;
		/**
		 * 2131165522
		 */
		public static final int iv_ingame=0x7f070152;
		/**
		 * 2131165523
		 */
		public static final int rl_charge=0x7f070153;
		/**
		 * 2131165524
		 */
		public static final int tv_pay_user=0x7f070154;
		/**
		 * 2131165525
		 */
		public static final int tv_pay_money=0x7f070155;
		/**
		 * 2131165526
		 */
		public static final int tv_money_ll=0x7f070156;
		/**
		 * 2131165527
		 */
		public static final int tv_money=0x7f070157;
		/**
		 * 2131165528
		 */
		public static final int tv_checkpay=0x7f070158;
		/**
		 * 2131165529
		 */
		public static final int gv_pay_sort=0x7f070159;
		/**
		 * 2131165530
		 */
		public static final int gamepay=0x7f07015a;
		/**
		 * 2131165531
		 */
		public static final int img_gamepay=0x7f07015b;
		/**
		 * 2131165532
		 */
		public static final int img_check_gamepay=0x7f07015c;
		/**
		 * 2131165533
		 */
		public static final int tv_gamepay_type=0x7f07015d;
		/**
		 * 2131165534
		 */
		public static final int img_fan=0x7f07015e;
		/**
		 * 2131165535
		 */
		public static final int img_check_fan=0x7f07015f;
		/**
		 * 2131165536
		 */
		public static final int tv_fan_type=0x7f070160;
		/**
		 * 2131165537
		 */
		public static final int alipy=0x7f070161;
		/**
		 * 2131165538
		 */
		public static final int img_alipay=0x7f070162;
		/**
		 * 2131165539
		 */
		public static final int img_check_alipy=0x7f070163;
		/**
		 * 2131165540
		 */
		public static final int tv_pay_type=0x7f070164;
		/**
		 * 2131165541
		 */
		public static final int wechat=0x7f070165;
		/**
		 * 2131165542
		 */
		public static final int img_wechat=0x7f070166;
		/**
		 * 2131165543
		 */
		public static final int img_check_wechat=0x7f070167;
		/**
		 * 2131165544
		 */
		public static final int tv_wechat_type=0x7f070168;
		/**
		 * 2131165545
		 */
		public static final int btn_goto_pay=0x7f070169;
		/**
		 * 2131165546
		 */
		public static final int tv_ptb_pay_user=0x7f07016a;
		/**
		 * 2131165547
		 */
		public static final int tv_ptb_username=0x7f07016b;
		/**
		 * 2131165548
		 */
		public static final int tv_balance=0x7f07016c;
		/**
		 * 2131165549
		 */
		public static final int tv_ttb_rest=0x7f07016d;
		/**
		 * 2131165550
		 */
		public static final int tv_refresh=0x7f07016e;
		/**
		 * 2131165551
		 */
		public static final int tv_ptb_pay_money=0x7f07016f;
		/**
		 * 2131165552
		 */
		public static final int tv_ptb_money=0x7f070170;
		/**
		 * 2131165553
		 */
		public static final int tv_love_money=0x7f070171;
		/**
		 * 2131165554
		 */
		public static final int tv_ttb_tip=0x7f070172;
		/**
		 * 2131165555
		 */
		public static final int img_tel_logo=0x7f070173;
		/**
		 * 2131165556
		 */
		public static final int img_tel_psw_logo=0x7f070174;
		/**
		 * 2131165557
		 */
		public static final int et_sendcode=0x7f070175;
		/**
		 * 2131165558
		 */
		public static final int btn_sendcode=0x7f070176;
		/**
		 * 2131165559
		 */
		public static final int rl_login_register=0x7f070177;
		/**
		 * 2131165560
		 */
		public static final int ll_usermsg_back=0x7f070178;
		/**
		 * 2131165561
		 */
		public static final int tv_oneregister=0x7f070179;
		/**
		 * 2131165562
		 */
		public static final int user_center_bg=0x7f07017a;
		/**
		 * 2131165563
		 */
		public static final int charge_record_bg=0x7f07017b;
		/**
		 * 2131165564
		 */
		public static final int consume_bg=0x7f07017c;
		/**
		 * 2131165565
		 */
		public static final int edit_pas_bg=0x7f07017d;
		/**
		 * 2131165566
		 */
		public static final int security_bound_bg=0x7f07017e;
		/**
		 * 2131165567
		 */
		public static final int charge_record=0x7f07017f;
		/**
		 * 2131165568
		 */
		public static final int consume=0x7f070180;
		/**
		 * 2131165569
		 */
		public static final int edit_pas=0x7f070181;
		/**
		 * 2131165570
		 */
		public static final int security_bound=0x7f070182;
		/**
		 * 2131165571
		 */
		public static final int name=0x7f070183;
		/**
		 * 2131165572
		 */
		public static final int libao_name=0x7f070184;
		/**
		 * 2131165573
		 */
		public static final int libao_code=0x7f070185;
		/**
		 * 2131165574
		 */
		public static final int item_title=0x7f070186;
		/**
		 * 2131165575
		 */
		public static final int item_date=0x7f070187;
		/**
		 * 2131165576
		 */
		public static final int notice_ll=0x7f070188;
		/**
		 * 2131165577
		 */
		public static final int orderid=0x7f070189;
		/**
		 * 2131165578
		 */
		public static final int amount=0x7f07018a;
		/**
		 * 2131165579
		 */
		public static final int paytype=0x7f07018b;
		/**
		 * 2131165580
		 */
		public static final int create_time=0x7f07018c;
		/**
		 * 2131165581
		 */
		public static final int status=0x7f07018d;
		/**
		 * 2131165582
		 */
		public static final int username_edt=0x7f07018e;
		/**
		 * 2131165583
		 */
		public static final int identity_edt=0x7f07018f;
		/**
		 * 2131165584
		 */
		public static final int submit_text=0x7f070190;
		/**
		 * 2131165585
		 */
		public static final int cancel_img=0x7f070191;
		/**
		 * 2131165586
		 */
		public static final int logo_img=0x7f070192;
		/**
		 * 2131165587
		 */
		public static final int album=0x7f070193;
		/**
		 * 2131165588
		 */
		public static final int carmer=0x7f070194;
		/**
		 * 2131165589
		 */
		public static final int ll_float=0x7f070195;
		/**
		 * 2131165590
		 */
		public static final int iv_float=0x7f070196;
		/**
		 * 2131165591
		 */
		public static final int launcher_ll=0x7f070197;
		/**
		 * 2131165592
		 */
		public static final int launcher_img=0x7f070198;
		/**
		 * 2131165593
		 */
		public static final int tv_success=0x7f070199;
		/**
		 * 2131165594
		 */
		public static final int tv_wait=0x7f07019a;
		/**
		 * 2131165595
		 */
		public static final int tv_fail=0x7f07019b;
		/**
		 * 2131165596
		 */
		public static final int charge_list=0x7f07019c;
		/**
		 * 2131165597
		 */
		public static final int no_record=0x7f07019d;
		/**
		 * 2131165598
		 */
		public static final int consume_list=0x7f07019e;
		/**
		 * 2131165599
		 */
		public static final int pas_old=0x7f07019f;
		/**
		 * 2131165600
		 */
		public static final int pas_new=0x7f0701a0;
		/**
		 * 2131165601
		 */
		public static final int pas_new_again=0x7f0701a1;
		/**
		 * 2131165602
		 */
		public static final int gift_list=0x7f0701a2;
		/**
		 * 2131165603
		 */
		public static final int img_code_log=0x7f0701a3;
		/**
		 * 2131165604
		 */
		public static final int et_code=0x7f0701a4;
		/**
		 * 2131165605
		 */
		public static final int btn_send_code=0x7f0701a5;
		/**
		 * 2131165606
		 */
		public static final int btn_game_in=0x7f0701a6;
		/**
		 * 2131165607
		 */
		public static final int yxf_phone_ll=0x7f0701a7;
		/**
		 * 2131165608
		 */
		public static final int yxb_phone=0x7f0701a8;
		/**
		 * 2131165609
		 */
		public static final int yxf_email_ll=0x7f0701a9;
		/**
		 * 2131165610
		 */
		public static final int yxb_email=0x7f0701aa;
		/**
		 * 2131165611
		 */
		public static final int yxf_identity_ll=0x7f0701ab;
		/**
		 * 2131165612
		 */
		public static final int isidentity_tx=0x7f0701ac;
		/**
		 * 2131165613
		 */
		public static final int img_user_log=0x7f0701ad;
		/**
		 * 2131165614
		 */
		public static final int img_pwd_log=0x7f0701ae;
		/**
		 * 2131165615
		 */
		public static final int iv_circle=0x7f0701af;
		/**
		 * 2131165616
		 */
		public static final int tv_msg=0x7f0701b0;
		/**
		 * 2131165617
		 */
		public static final int lv_menu=0x7f0701b1;
		/**
		 * 2131165618
		 */
		public static final int tv_menuname=0x7f0701b2;
		/**
		 * 2131165619
		 */
		public static final int tv_line=0x7f0701b3;
		/**
		 * 2131165620
		 */
		public static final int link=0x7f0701b4;
		/**
		 * 2131165621
		 */
		public static final int tip=0x7f0701b5;
		/**
		 * 2131165622
		 */
		public static final int qq=0x7f0701b6;
		/**
		 * 2131165623
		 */
		public static final int qzone=0x7f0701b7;
		/**
		 * 2131165624
		 */
		public static final int wechatmoments=0x7f0701b8;
		/**
		 * 2131165625
		 */
		public static final int sinaweibo=0x7f0701b9;
		/**
		 * 2131165626
		 */
		public static final int phone_ll=0x7f0701ba;
		/**
		 * 2131165627
		 */
		public static final int is_tip_ll=0x7f0701bb;
		/**
		 * 2131165628
		 */
		public static final int is_tip=0x7f0701bc;
		/**
		 * 2131165629
		 */
		public static final int btn_charger=0x7f0701bd;
		/**
		 * 2131165630
		 */
		public static final int btn_get_roleinfo=0x7f0701be;
		/**
		 * 2131165631
		 */
		public static final int btn_show_dialog=0x7f0701bf;
		/**
		 * 2131165632
		 */
		public static final int tv_notic_title=0x7f0701c0;
		/**
		 * 2131165633
		 */
		public static final int tv_notice_content=0x7f0701c1;
	}
	/**
	 * 布局生成标签
	 */
	public static final class layout {
		/**
		 * 2130903040
		 */
		public static final int plugin_ads=0x7f030000;
		/**
		 * 2130903041
		 */
		public static final int plugin_login=0x7f030001;
		/**
		 * 2130903042
		 */
		public static final int skyblue_editpage=0x7f030002;
		/**
		 * 2130903043
		 */
		public static final int skyblue_editpage_at_layout=0x7f030003;
		/**
		 * 2130903044
		 */
		public static final int skyblue_editpage_inc_image_layout=0x7f030004;
		/**
		 * 2130903045
		 */
		public static final int skyblue_share_actionbar=0x7f030005;
		/**
		 * 2130903046
		 */
		public static final int skyblue_share_platform_list=0x7f030006;
		/**
		 * 2130903047
		 */
		public static final int skyblue_share_platform_list_item=0x7f030007;
		/**
		 * 2130903048
		 */
		public static final int srec_change_password=0x7f030008;
		/**
		 * 2130903049
		 */
		public static final int srec_game_info=0x7f030009;
		/**
		 * 2130903050
		 */
		public static final int srec_game_info_land=0x7f03000a;
		/**
		 * 2130903051
		 */
		public static final int srec_game_video_list=0x7f03000b;
		/**
		 * 2130903052
		 */
		public static final int srec_main_2=0x7f03000c;
		/**
		 * 2130903053
		 */
		public static final int srec_main_2_land=0x7f03000d;
		/**
		 * 2130903054
		 */
		public static final int srec_main_share=0x7f03000e;
		/**
		 * 2130903055
		 */
		public static final int srec_main_share_plat_item=0x7f03000f;
		/**
		 * 2130903056
		 */
		public static final int srec_main_video_center=0x7f030010;
		/**
		 * 2130903057
		 */
		public static final int srec_profile_config=0x7f030011;
		/**
		 * 2130903058
		 */
		public static final int srec_profile_my=0x7f030012;
		/**
		 * 2130903059
		 */
		public static final int srec_profile_my_land=0x7f030013;
		/**
		 * 2130903060
		 */
		public static final int srec_profile_other=0x7f030014;
		/**
		 * 2130903061
		 */
		public static final int srec_progress_dialog=0x7f030015;
		/**
		 * 2130903062
		 */
		public static final int srec_signin=0x7f030016;
		/**
		 * 2130903063
		 */
		public static final int srec_tab_photo_crop=0x7f030017;
		/**
		 * 2130903064
		 */
		public static final int srec_uploadings_item=0x7f030018;
		/**
		 * 2130903065
		 */
		public static final int srec_uploadings_item_land=0x7f030019;
		/**
		 * 2130903066
		 */
		public static final int srec_video_details_2=0x7f03001a;
		/**
		 * 2130903067
		 */
		public static final int srec_video_details_add_comment_item=0x7f03001b;
		/**
		 * 2130903068
		 */
		public static final int srec_video_details_comment_item=0x7f03001c;
		/**
		 * 2130903069
		 */
		public static final int srec_video_details_game_item=0x7f03001d;
		/**
		 * 2130903070
		 */
		public static final int srec_video_details_owner_item=0x7f03001e;
		/**
		 * 2130903071
		 */
		public static final int srec_video_details_report=0x7f03001f;
		/**
		 * 2130903072
		 */
		public static final int srec_video_details_share=0x7f030020;
		/**
		 * 2130903073
		 */
		public static final int srec_video_details_share_item=0x7f030021;
		/**
		 * 2130903074
		 */
		public static final int srec_video_details_video_item=0x7f030022;
		/**
		 * 2130903075
		 */
		public static final int srec_video_edit=0x7f030023;
		/**
		 * 2130903076
		 */
		public static final int srec_video_edit_seekbar=0x7f030024;
		/**
		 * 2130903077
		 */
		public static final int srec_videolist_item=0x7f030025;
		/**
		 * 2130903078
		 */
		public static final int srec_videolist_item_land=0x7f030026;
		/**
		 * 2130903079
		 */
		public static final int srec_videoplayer_controller=0x7f030027;
		/**
		 * 2130903080
		 */
		public static final int sdk_tell_service=0x7f030028;
		/**
		 * 2130903081
		 */
		public static final int ttw_pw_list=0x7f030029;
		/**
		 * 2130903082
		 */
		public static final int ttw_pw_list_item=0x7f03002a;
		/**
		 * 2130903083
		 */
		public static final int yxf_activity_alipay=0x7f03002b;
		/**
		 * 2130903084
		 */
		public static final int yxf_activity_choose_charge=0x7f03002c;
		/**
		 * 2130903085
		 */
		public static final int yxf_activity_choose_user=0x7f03002d;
		/**
		 * 2130903086
		 */
		public static final int yxf_activity_customer_service=0x7f03002e;
		/**
		 * 2130903087
		 */
		public static final int yxf_activity_email_bound=0x7f03002f;
		/**
		 * 2130903088
		 */
		public static final int yxf_activity_email_unbound=0x7f030030;
		/**
		 * 2130903089
		 */
		public static final int yxf_activity_float=0x7f030031;
		/**
		 * 2130903090
		 */
		public static final int yxf_activity_forget_pas=0x7f030032;
		/**
		 * 2130903091
		 */
		public static final int yxf_activity_forgetpas_chose=0x7f030033;
		/**
		 * 2130903092
		 */
		public static final int yxf_activity_forum=0x7f030034;
		/**
		 * 2130903093
		 */
		public static final int yxf_activity_fp_email=0x7f030035;
		/**
		 * 2130903094
		 */
		public static final int yxf_activity_fp_false=0x7f030036;
		/**
		 * 2130903095
		 */
		public static final int yxf_activity_fp_phone=0x7f030037;
		/**
		 * 2130903096
		 */
		public static final int yxf_activity_getinfo=0x7f030038;
		/**
		 * 2130903097
		 */
		public static final int yxf_activity_gift=0x7f030039;
		/**
		 * 2130903098
		 */
		public static final int yxf_activity_gift_item=0x7f03003a;
		/**
		 * 2130903099
		 */
		public static final int yxf_activity_login=0x7f03003b;
		/**
		 * 2130903100
		 */
		public static final int yxf_activity_notice=0x7f03003c;
		/**
		 * 2130903101
		 */
		public static final int yxf_activity_notice_item=0x7f03003d;
		/**
		 * 2130903102
		 */
		public static final int yxf_activity_phone_bound=0x7f03003e;
		/**
		 * 2130903103
		 */
		public static final int yxf_activity_phone_unbound=0x7f03003f;
		/**
		 * 2130903104
		 */
		public static final int yxf_activity_register=0x7f030040;
		/**
		 * 2130903105
		 */
		public static final int yxf_activity_sdk_charge=0x7f030041;
		/**
		 * 2130903106
		 */
		public static final int yxf_activity_sdk_game_pay=0x7f030042;
		/**
		 * 2130903107
		 */
		public static final int yxf_activity_sdk_ptb_pay=0x7f030043;
		/**
		 * 2130903108
		 */
		public static final int yxf_activity_tel_login=0x7f030044;
		/**
		 * 2130903109
		 */
		public static final int yxf_activity_user_center=0x7f030045;
		/**
		 * 2130903110
		 */
		public static final int yxf_activity_web=0x7f030046;
		/**
		 * 2130903111
		 */
		public static final int yxf_adapter_choose_user_list_item=0x7f030047;
		/**
		 * 2130903112
		 */
		public static final int yxf_adapter_gift_list_item=0x7f030048;
		/**
		 * 2130903113
		 */
		public static final int yxf_adapter_gift_list_item_loglist=0x7f030049;
		/**
		 * 2130903114
		 */
		public static final int yxf_adapter_notice_list_item=0x7f03004a;
		/**
		 * 2130903115
		 */
		public static final int yxf_adapter_notice_list_item_copy=0x7f03004b;
		/**
		 * 2130903116
		 */
		public static final int yxf_adapter_order_list_item=0x7f03004c;
		/**
		 * 2130903117
		 */
		public static final int yxf_adapter_order_list_item_copy=0x7f03004d;
		/**
		 * 2130903118
		 */
		public static final int yxf_dialog_identity=0x7f03004e;
		/**
		 * 2130903119
		 */
		public static final int yxf_float_edit_portrait=0x7f03004f;
		/**
		 * 2130903120
		 */
		public static final int yxf_float_layout=0x7f030050;
		/**
		 * 2130903121
		 */
		public static final int yxf_float_rocket=0x7f030051;
		/**
		 * 2130903122
		 */
		public static final int yxf_fragment_charge_recode=0x7f030052;
		/**
		 * 2130903123
		 */
		public static final int yxf_fragment_consume_recode=0x7f030053;
		/**
		 * 2130903124
		 */
		public static final int yxf_fragment_edit_pas=0x7f030054;
		/**
		 * 2130903125
		 */
		public static final int yxf_fragment_gift=0x7f030055;
		/**
		 * 2130903126
		 */
		public static final int yxf_fragment_security_bound=0x7f030056;
		/**
		 * 2130903127
		 */
		public static final int yxf_fragment_tel_register=0x7f030057;
		/**
		 * 2130903128
		 */
		public static final int yxf_fragment_user_center=0x7f030058;
		/**
		 * 2130903129
		 */
		public static final int yxf_fragment_user_register=0x7f030059;
		/**
		 * 2130903130
		 */
		public static final int yxf_layout_dialog=0x7f03005a;
		/**
		 * 2130903131
		 */
		public static final int yxf_layout_menu_list=0x7f03005b;
		/**
		 * 2130903132
		 */
		public static final int yxf_layout_menu_list_item=0x7f03005c;
		/**
		 * 2130903133
		 */
		public static final int yxf_layout_share=0x7f03005d;
		/**
		 * 2130903134
		 */
		public static final int yxf_layout_share_two=0x7f03005e;
		/**
		 * 2130903135
		 */
		public static final int yxf_layout_show_userinfo=0x7f03005f;
		/**
		 * 2130903136
		 */
		public static final int yxf_layout_tip=0x7f030060;
		/**
		 * 2130903137
		 */
		public static final int yxf_sdk_main=0x7f030061;
		/**
		 * 2130903138
		 */
		public static final int yxf_sdk_notice=0x7f030062;
	}
	/**
	 * 复数标示  
	 */
	public static final class plurals {
		/**
		 * 2131034115
		 */
		public static final int srec_before_x_days=0x7f050003;
		/**
		 * 2131034114
		 */
		public static final int srec_before_x_hour=0x7f050002;
		/**
		 * 2131034113
		 */
		public static final int srec_before_x_minutes=0x7f050001;
		/**
		 * 2131034116
		 */
		public static final int srec_before_x_monthes=0x7f050004;
		/**
		 * 2131034117
		 */
		public static final int srec_before_x_years=0x7f050005;
		/**
		 * 2131034112
		 */
		public static final int srec_x_videos=0x7f050000;
	}
	/**
	 * 字符串资源定义标签
	 */
	public static final class string {
		/**
		 * 2130968582
		 */
		public static final int sharing=0x7f040006;
		/**
		 * 2130968583
		 */
		public static final int share_to=0x7f040007;
		/**
		 * 2130968584
		 */
		public static final int share=0x7f040008;
		/**
		 * 2130968586
		 */
		public static final int share_completed=0x7f04000a;
		/**
		 * 2130968587
		 */
		public static final int share_canceled=0x7f04000b;
		/**
		 * 2130968590
		 */
		public static final int share_failed=0x7f04000e;
		/**
		 * 2130968588
		 */
		public static final int select_one_plat_at_least=0x7f04000c;
		/**
		 * 2130968589
		 */
		public static final int list_friends=0x7f04000d;
		/**
		 * 2130968595
		 */
		public static final int select_a_friend=0x7f040013;
		/**
		 * 2130968591
		 */
		public static final int pull_to_refresh=0x7f04000f;
		/**
		 * 2130968592
		 */
		public static final int release_to_refresh=0x7f040010;
		/**
		 * 2130968593
		 */
		public static final int refreshing=0x7f040011;
		/**
		 * 2130968594
		 */
		public static final int shake2share=0x7f040012;
		/**
		 * 2130968585
		 */
		public static final int multi_share=0x7f040009;
		/**
		 * 2130968579
		 */
		public static final int instapager_login_html=0x7f040003;
		/**
		 * 2130968578
		 */
		public static final int cc_refuse=0x7f040002;
		/**
		 * 2130968576
		 */
		public static final int cc_permit_open_url=0x7f040000;
		/**
		 * 2130968577
		 */
		public static final int cc_permit=0x7f040001;
		/**
		 * 2130968581
		 */
		public static final int finish=0x7f040005;
		/**
		 * 2130968580
		 */
		public static final int cancel=0x7f040004;
		/**
		 * 2130968596
		 */
		public static final int plugin_login_title=0x7f040014;
		/**
		 * 2130968597
		 */
		public static final int plugin_login_account=0x7f040015;
		/**
		 * 2130968598
		 */
		public static final int plugin_login_password=0x7f040016;
		/**
		 * 2130968599
		 */
		public static final int plugin_login=0x7f040017;
		/**
		 * 2130968600
		 */
		public static final int plugin_cancel=0x7f040018;
		/**
		 * 2130968601
		 */
		public static final int plugin_pay_content=0x7f040019;
		/**
		 * 2130968602
		 */
		public static final int plugin_pay=0x7f04001a;
		/**
		 * 2130968603
		 */
		public static final int plugin_rank=0x7f04001b;
		/**
		 * 2130968604
		 */
		public static final int plugin_achievement=0x7f04001c;
		/**
		 * 2130968605
		 */
		public static final int plugin_center=0x7f04001d;
		/**
		 * 2130968606
		 */
		public static final int plugin_showTool=0x7f04001e;
		/**
		 * 2130968607
		 */
		public static final int plugin_hideTool=0x7f04001f;
		/**
		 * 2130968608
		 */
		public static final int plugin_realNameRegister=0x7f040020;
		/**
		 * 2130968609
		 */
		public static final int plugin_antiAddictionQuery=0x7f040021;
		/**
		 * 2130968610
		 */
		public static final int plugin_exit=0x7f040022;
		/**
		 * 2130968611
		 */
		public static final int plugin_pause=0x7f040023;
		/**
		 * 2130968612
		 */
		public static final int plugin_sure=0x7f040024;
		/**
		 * 2130968613
		 */
		public static final int plugin_accountSwitch=0x7f040025;
		/**
		 * 2130968614
		 */
		public static final int plugin_logout=0x7f040026;
		/**
		 * 2130968615
		 */
		public static final int plugin_submitLoginGameRole=0x7f040027;
		/**
		 * 2130968616
		 */
		public static final int plugin_tips=0x7f040028;
		/**
		 * 2130968617
		 */
		public static final int plugin_waiting=0x7f040029;
		/**
		 * 2130968618
		 */
		public static final int plugin_data=0x7f04002a;
		/**
		 * 2130968619
		 */
		public static final int srec_error_desc_400=0x7f04002b;
		/**
		 * 2130968620
		 */
		public static final int srec_error_desc_401=0x7f04002c;
		/**
		 * 2130968621
		 */
		public static final int srec_error_desc_402=0x7f04002d;
		/**
		 * 2130968622
		 */
		public static final int srec_error_desc_403=0x7f04002e;
		/**
		 * 2130968623
		 */
		public static final int srec_error_desc_404=0x7f04002f;
		/**
		 * 2130968624
		 */
		public static final int srec_error_desc_405=0x7f040030;
		/**
		 * 2130968625
		 */
		public static final int srec_error_desc_406=0x7f040031;
		/**
		 * 2130968626
		 */
		public static final int srec_error_desc_407=0x7f040032;
		/**
		 * 2130968627
		 */
		public static final int srec_error_desc_408=0x7f040033;
		/**
		 * 2130968628
		 */
		public static final int srec_error_desc_409=0x7f040034;
		/**
		 * 2130968629
		 */
		public static final int srec_error_desc_410=0x7f040035;
		/**
		 * 2130968630
		 */
		public static final int srec_error_desc_411=0x7f040036;
		/**
		 * 2130968631
		 */
		public static final int srec_error_desc_412=0x7f040037;
		/**
		 * 2130968632
		 */
		public static final int srec_error_desc_413=0x7f040038;
		/**
		 * 2130968633
		 */
		public static final int srec_error_desc_414=0x7f040039;
		/**
		 * 2130968634
		 */
		public static final int srec_error_desc_415=0x7f04003a;
		/**
		 * 2130968635
		 */
		public static final int srec_error_desc_416=0x7f04003b;
		/**
		 * 2130968636
		 */
		public static final int srec_error_desc_417=0x7f04003c;
		/**
		 * 2130968637
		 */
		public static final int srec_error_desc_418=0x7f04003d;
		/**
		 * 2130968638
		 */
		public static final int srec_error_desc_419=0x7f04003e;
		/**
		 * 2130968639
		 */
		public static final int srec_error_desc_420=0x7f04003f;
		/**
		 * 2130968640
		 */
		public static final int srec_error_desc_421=0x7f040040;
		/**
		 * 2130968641
		 */
		public static final int srec_error_desc_422=0x7f040041;
		/**
		 * 2130968642
		 */
		public static final int srec_error_desc_423=0x7f040042;
		/**
		 * 2130968643
		 */
		public static final int srec_error_desc_424=0x7f040043;
		/**
		 * 2130968644
		 */
		public static final int srec_error_desc_425=0x7f040044;
		/**
		 * 2130968645
		 */
		public static final int srec_error_desc_500=0x7f040045;
		/**
		 * 2130968646
		 */
		public static final int srec_request_page_url_failed=0x7f040046;
		/**
		 * 2130968647
		 */
		public static final int srec_operation_failed=0x7f040047;
		/**
		 * 2130968648
		 */
		public static final int srec_save=0x7f040048;
		/**
		 * 2130968649
		 */
		public static final int srec_fluent=0x7f040049;
		/**
		 * 2130968650
		 */
		public static final int srec_sd=0x7f04004a;
		/**
		 * 2130968651
		 */
		public static final int srec_hd=0x7f04004b;
		/**
		 * 2130968652
		 */
		public static final int srec_install_game=0x7f04004c;
		/**
		 * 2130968653
		 */
		public static final int srec_downloading=0x7f04004d;
		/**
		 * 2130968654
		 */
		public static final int srec_app_installed=0x7f04004e;
		/**
		 * 2130968655
		 */
		public static final int srec_share=0x7f04004f;
		/**
		 * 2130968656
		 */
		public static final int srec_play=0x7f040050;
		/**
		 * 2130968657
		 */
		public static final int srec_info=0x7f040051;
		/**
		 * 2130968658
		 */
		public static final int srec_faile_to_play=0x7f040052;
		/**
		 * 2130968659
		 */
		public static final int srec_faile_to_play_try_skip_out=0x7f040053;
		/**
		 * 2130968660
		 */
		public static final int srec_yes=0x7f040054;
		/**
		 * 2130968661
		 */
		public static final int srec_cancel=0x7f040055;
		/**
		 * 2130968662
		 */
		public static final int srec_ok=0x7f040056;
		/**
		 * 2130968663
		 */
		public static final int srec_video_status_0=0x7f040057;
		/**
		 * 2130968664
		 */
		public static final int srec_video_status_1=0x7f040058;
		/**
		 * 2130968665
		 */
		public static final int srec_video_status_2=0x7f040059;
		/**
		 * 2130968666
		 */
		public static final int srec_video_status_3=0x7f04005a;
		/**
		 * 2130968667
		 */
		public static final int srec_video_status_4=0x7f04005b;
		/**
		 * 2130968668
		 */
		public static final int srec_video_status_5=0x7f04005c;
		/**
		 * 2130968669
		 */
		public static final int srec_download_game=0x7f04005d;
		/**
		 * 2130968670
		 */
		public static final int srec_follow=0x7f04005e;
		/**
		 * 2130968671
		 */
		public static final int srec_share_to=0x7f04005f;
		/**
		 * 2130968672
		 */
		public static final int srec_add_comment=0x7f040060;
		/**
		 * 2130968673
		 */
		public static final int srec_comment=0x7f040061;
		/**
		 * 2130968674
		 */
		public static final int srec_less_than_1_minute=0x7f040062;
		/**
		 * 2130968675
		 */
		public static final int srec_click_for_next_page=0x7f040063;
		/**
		 * 2130968676
		 */
		public static final int srec_report_this_video=0x7f040064;
		/**
		 * 2130968677
		 */
		public static final int srec_report_success=0x7f040065;
		/**
		 * 2130968678
		 */
		public static final int srec_share_to_x=0x7f040066;
		/**
		 * 2130968679
		 */
		public static final int srec_close=0x7f040067;
		/**
		 * 2130968680
		 */
		public static final int srec_share_failed=0x7f040068;
		/**
		 * 2130968681
		 */
		public static final int srec_share_success=0x7f040069;
		/**
		 * 2130968682
		 */
		public static final int srec_share_cancel=0x7f04006a;
		/**
		 * 2130968683
		 */
		public static final int srec_edit_profile=0x7f04006b;
		/**
		 * 2130968684
		 */
		public static final int srec_fans=0x7f04006c;
		/**
		 * 2130968685
		 */
		public static final int srec_video=0x7f04006d;
		/**
		 * 2130968686
		 */
		public static final int srec_following=0x7f04006e;
		/**
		 * 2130968687
		 */
		public static final int srec_signin=0x7f04006f;
		/**
		 * 2130968688
		 */
		public static final int srec_signin_nick_hint=0x7f040070;
		/**
		 * 2130968689
		 */
		public static final int srec_signin_psw_hint=0x7f040071;
		/**
		 * 2130968690
		 */
		public static final int srec_go_signup=0x7f040072;
		/**
		 * 2130968691
		 */
		public static final int srec_signup=0x7f040073;
		/**
		 * 2130968692
		 */
		public static final int srec_signin_psw_conf_hint=0x7f040074;
		/**
		 * 2130968693
		 */
		public static final int srec_create_account=0x7f040075;
		/**
		 * 2130968694
		 */
		public static final int srec_signin_failed=0x7f040076;
		/**
		 * 2130968695
		 */
		public static final int srec_signup_failed=0x7f040077;
		/**
		 * 2130968696
		 */
		public static final int srec_follow_ta=0x7f040078;
		/**
		 * 2130968697
		 */
		public static final int srec_my_following=0x7f040079;
		/**
		 * 2130968698
		 */
		public static final int srec_popular_video=0x7f04007a;
		/**
		 * 2130968699
		 */
		public static final int srec_popular_game=0x7f04007b;
		/**
		 * 2130968700
		 */
		public static final int srec_order_newest=0x7f04007c;
		/**
		 * 2130968701
		 */
		public static final int srec_order_play_most=0x7f04007d;
		/**
		 * 2130968702
		 */
		public static final int srec_order_like_most=0x7f04007e;
		/**
		 * 2130968703
		 */
		public static final int srec_order_all_condition=0x7f04007f;
		/**
		 * 2130968704
		 */
		public static final int srec_share_video=0x7f040080;
		/**
		 * 2130968705
		 */
		public static final int srec_upload_video=0x7f040081;
		/**
		 * 2130968706
		 */
		public static final int srec_load_video_failed=0x7f040082;
		/**
		 * 2130968707
		 */
		public static final int srec_video_uploaded=0x7f040083;
		/**
		 * 2130968708
		 */
		public static final int srec_upload_failed=0x7f040084;
		/**
		 * 2130968709
		 */
		public static final int srec_uploading=0x7f040085;
		/**
		 * 2130968710
		 */
		public static final int srec_take_pic_from_cam=0x7f040086;
		/**
		 * 2130968711
		 */
		public static final int srec_take_pic_from_alb=0x7f040087;
		/**
		 * 2130968712
		 */
		public static final int srec_take_pic_failed=0x7f040088;
		/**
		 * 2130968713
		 */
		public static final int srec_upload_avatar_failed=0x7f040089;
		/**
		 * 2130968714
		 */
		public static final int srec_update_avatar_failed=0x7f04008a;
		/**
		 * 2130968715
		 */
		public static final int srec_cancel_following=0x7f04008b;
		/**
		 * 2130968716
		 */
		public static final int srec_muxing=0x7f04008c;
		/**
		 * 2130968717
		 */
		public static final int srec_share_a_video_clip=0x7f04008d;
		/**
		 * 2130968718
		 */
		public static final int srec_narration=0x7f04008e;
		/**
		 * 2130968719
		 */
		public static final int srec_audio_narration=0x7f04008f;
		/**
		 * 2130968720
		 */
		public static final int srec_video_narration=0x7f040090;
		/**
		 * 2130968721
		 */
		public static final int srec_pull_to_refresh=0x7f040091;
		/**
		 * 2130968722
		 */
		public static final int srec_release_to_refresh=0x7f040092;
		/**
		 * 2130968723
		 */
		public static final int srec_refreshing=0x7f040093;
		/**
		 * 2130968724
		 */
		public static final int srec_back=0x7f040094;
		/**
		 * 2130968725
		 */
		public static final int srec_change_psw=0x7f040095;
		/**
		 * 2130968726
		 */
		public static final int srec_bine_phone=0x7f040096;
		/**
		 * 2130968727
		 */
		public static final int srec_bine_phone_x=0x7f040097;
		/**
		 * 2130968728
		 */
		public static final int srec_signout=0x7f040098;
		/**
		 * 2130968729
		 */
		public static final int srec_old_psw=0x7f040099;
		/**
		 * 2130968730
		 */
		public static final int srec_new_psw=0x7f04009a;
		/**
		 * 2130968731
		 */
		public static final int srec_new_psw_conf=0x7f04009b;
		/**
		 * 2130968732
		 */
		public static final int srec_change_psw_failed=0x7f04009c;
		/**
		 * 2130968733
		 */
		public static final int srec_can_not_find_smssdk=0x7f04009d;
		/**
		 * 2130968734
		 */
		public static final int srec_sinaweibo=0x7f04009e;
		/**
		 * 2130968735
		 */
		public static final int srec_wechat=0x7f04009f;
		/**
		 * 2130968736
		 */
		public static final int srec_facebook=0x7f0400a0;
		/**
		 * 2130968737
		 */
		public static final int srec_wechatmoments=0x7f0400a1;
		/**
		 * 2130968738
		 */
		public static final int srec_can_not_find_share_platform=0x7f0400a2;
		/**
		 * 2130968739
		 */
		public static final int srec_like_title=0x7f0400a3;
		/**
		 * 2130968740
		 */
		public static final int srec_comments_title=0x7f0400a4;
		/**
		 * 2130968741
		 */
		public static final int srec_play_title=0x7f0400a5;
		/**
		 * 2130968742
		 */
		public static final int srec_old_psw_is_empty=0x7f0400a6;
		/**
		 * 2130968743
		 */
		public static final int srec_psw_not_be_conf=0x7f0400a7;
		/**
		 * 2130968744
		 */
		public static final int srec_len_of_psw_must_longer_than_6=0x7f0400a8;
		/**
		 * 2130968745
		 */
		public static final int srec_len_of_nick_must_longer_than_2_char_or_3_word=0x7f0400a9;
		/**
		 * 2130968746
		 */
		public static final int srec_len_of_nick_must_less_than_7_char_or_14_word=0x7f0400aa;
		/**
		 * 2130968747
		 */
		public static final int srec_duration_of_video_must_longger_than_4_secends=0x7f0400ab;
		/**
		 * 2130968748
		 */
		public static final int srec_retry=0x7f0400ac;
		/**
		 * 2130968749
		 */
		public static final int srec_delete=0x7f0400ad;
		/**
		 * 2130968750
		 */
		public static final int srec_nickname_changed=0x7f0400ae;
		/**
		 * 2130968751
		 */
		public static final int srec_password_changed=0x7f0400af;
		/**
		 * 2130968752
		 */
		public static final int srec_password_is_needed=0x7f0400b0;
		/**
		 * 2130968753
		 */
		public static final int srec_network_disconnected=0x7f0400b1;
		/**
		 * 2130968754
		 */
		public static final int srec_you_are_not_in_wifi_envi=0x7f0400b2;
		/**
		 * 2130968755
		 */
		public static final int srec_comment_can_not_be_empty=0x7f0400b3;
		/**
		 * 2130968756
		 */
		public static final int srec_video_quality=0x7f0400b4;
		/**
		 * 2130968757
		 */
		public static final int srec_default=0x7f0400b5;
		/**
		 * 2130968758
		 */
		public static final int srec_need_to_reupload=0x7f0400b6;
		/**
		 * 2130968759
		 */
		public static final int srec_video_title_is_needed=0x7f0400b7;
		/**
		 * 2130968760
		 */
		public static final int srec_original_quality=0x7f0400b8;
		/**
		 * 2130968761
		 */
		public static final int srec_video_processing=0x7f0400b9;
		/**
		 * 2130968762
		 */
		public static final int srec_min_comment_interval_is_5_sec=0x7f0400ba;
		/**
		 * 2130968763
		 */
		public static final int ssdk_instapager_login_html=0x7f0400bb;
		/**
		 * 2130968764
		 */
		public static final int ssdk_oks_cancel=0x7f0400bc;
		/**
		 * 2130968765
		 */
		public static final int ssdk_oks_finish=0x7f0400bd;
		/**
		 * 2130968766
		 */
		public static final int ssdk_oks_sharing=0x7f0400be;
		/**
		 * 2130968767
		 */
		public static final int ssdk_oks_share_to=0x7f0400bf;
		/**
		 * 2130968768
		 */
		public static final int ssdk_oks_share=0x7f0400c0;
		/**
		 * 2130968769
		 */
		public static final int ssdk_oks_multi_share=0x7f0400c1;
		/**
		 * 2130968770
		 */
		public static final int ssdk_oks_share_completed=0x7f0400c2;
		/**
		 * 2130968771
		 */
		public static final int ssdk_oks_share_canceled=0x7f0400c3;
		/**
		 * 2130968772
		 */
		public static final int ssdk_oks_select_one_plat_at_least=0x7f0400c4;
		/**
		 * 2130968773
		 */
		public static final int ssdk_oks_list_friends=0x7f0400c5;
		/**
		 * 2130968774
		 */
		public static final int ssdk_oks_share_failed=0x7f0400c6;
		/**
		 * 2130968775
		 */
		public static final int ssdk_oks_pull_to_refresh=0x7f0400c7;
		/**
		 * 2130968776
		 */
		public static final int ssdk_oks_release_to_refresh=0x7f0400c8;
		/**
		 * 2130968777
		 */
		public static final int ssdk_oks_refreshing=0x7f0400c9;
		/**
		 * 2130968778
		 */
		public static final int ssdk_oks_shake2share=0x7f0400ca;
		/**
		 * 2130968779
		 */
		public static final int ssdk_oks_select_a_friend=0x7f0400cb;
		/**
		 * 2130968780
		 */
		public static final int ssdk_weibo_oauth_regiseter=0x7f0400cc;
		/**
		 * 2130968781
		 */
		public static final int ssdk_website=0x7f0400cd;
		/**
		 * 2130968782
		 */
		public static final int ssdk_weibo_upload_content=0x7f0400ce;
		/**
		 * 2130968783
		 */
		public static final int ssdk_wechat_client_inavailable=0x7f0400cf;
		/**
		 * 2130968784
		 */
		public static final int ssdk_google_plus_client_inavailable=0x7f0400d0;
		/**
		 * 2130968785
		 */
		public static final int ssdk_qq_client_inavailable=0x7f0400d1;
		/**
		 * 2130968786
		 */
		public static final int ssdk_pinterest_client_inavailable=0x7f0400d2;
		/**
		 * 2130968787
		 */
		public static final int ssdk_instagram_client_inavailable=0x7f0400d3;
		/**
		 * 2130968788
		 */
		public static final int ssdk_yixin_client_inavailable=0x7f0400d4;
		/**
		 * 2130968789
		 */
		public static final int ssdk_line_client_inavailable=0x7f0400d5;
		/**
		 * 2130968790
		 */
		public static final int ssdk_kakaotalk_client_inavailable=0x7f0400d6;
		/**
		 * 2130968791
		 */
		public static final int ssdk_kakaostory_client_inavailable=0x7f0400d7;
		/**
		 * 2130968792
		 */
		public static final int ssdk_whatsapp_client_inavailable=0x7f0400d8;
		/**
		 * 2130968793
		 */
		public static final int ssdk_baidutieba_client_inavailable=0x7f0400d9;
		/**
		 * 2130968794
		 */
		public static final int ssdk_laiwang_client_inavailable=0x7f0400da;
		/**
		 * 2130968795
		 */
		public static final int ssdk_alipay_client_inavailable=0x7f0400db;
		/**
		 * 2130968796
		 */
		public static final int ssdk_sinaweibo=0x7f0400dc;
		/**
		 * 2130968797
		 */
		public static final int ssdk_tencentweibo=0x7f0400dd;
		/**
		 * 2130968798
		 */
		public static final int ssdk_qzone=0x7f0400de;
		/**
		 * 2130968799
		 */
		public static final int ssdk_wechat=0x7f0400df;
		/**
		 * 2130968800
		 */
		public static final int ssdk_wechatmoments=0x7f0400e0;
		/**
		 * 2130968801
		 */
		public static final int ssdk_wechatfavorite=0x7f0400e1;
		/**
		 * 2130968802
		 */
		public static final int ssdk_facebook=0x7f0400e2;
		/**
		 * 2130968803
		 */
		public static final int ssdk_twitter=0x7f0400e3;
		/**
		 * 2130968804
		 */
		public static final int ssdk_renren=0x7f0400e4;
		/**
		 * 2130968805
		 */
		public static final int ssdk_kaixin=0x7f0400e5;
		/**
		 * 2130968806
		 */
		public static final int ssdk_email=0x7f0400e6;
		/**
		 * 2130968807
		 */
		public static final int ssdk_shortmessage=0x7f0400e7;
		/**
		 * 2130968808
		 */
		public static final int ssdk_sohumicroblog=0x7f0400e8;
		/**
		 * 2130968809
		 */
		public static final int ssdk_sohusuishenkan=0x7f0400e9;
		/**
		 * 2130968810
		 */
		public static final int ssdk_neteasemicroblog=0x7f0400ea;
		/**
		 * 2130968811
		 */
		public static final int ssdk_douban=0x7f0400eb;
		/**
		 * 2130968812
		 */
		public static final int ssdk_youdao=0x7f0400ec;
		/**
		 * 2130968813
		 */
		public static final int ssdk_evernote=0x7f0400ed;
		/**
		 * 2130968814
		 */
		public static final int ssdk_linkedin=0x7f0400ee;
		/**
		 * 2130968815
		 */
		public static final int ssdk_googleplus=0x7f0400ef;
		/**
		 * 2130968816
		 */
		public static final int ssdk_foursquare=0x7f0400f0;
		/**
		 * 2130968817
		 */
		public static final int ssdk_qq=0x7f0400f1;
		/**
		 * 2130968818
		 */
		public static final int ssdk_pinterest=0x7f0400f2;
		/**
		 * 2130968819
		 */
		public static final int ssdk_flickr=0x7f0400f3;
		/**
		 * 2130968820
		 */
		public static final int ssdk_tumblr=0x7f0400f4;
		/**
		 * 2130968821
		 */
		public static final int ssdk_dropbox=0x7f0400f5;
		/**
		 * 2130968822
		 */
		public static final int ssdk_vkontakte=0x7f0400f6;
		/**
		 * 2130968823
		 */
		public static final int ssdk_instagram=0x7f0400f7;
		/**
		 * 2130968824
		 */
		public static final int ssdk_yixin=0x7f0400f8;
		/**
		 * 2130968825
		 */
		public static final int ssdk_yixinmoments=0x7f0400f9;
		/**
		 * 2130968826
		 */
		public static final int ssdk_mingdao=0x7f0400fa;
		/**
		 * 2130968827
		 */
		public static final int ssdk_kakaotalk=0x7f0400fb;
		/**
		 * 2130968828
		 */
		public static final int ssdk_kakaostory=0x7f0400fc;
		/**
		 * 2130968829
		 */
		public static final int ssdk_line=0x7f0400fd;
		/**
		 * 2130968830
		 */
		public static final int ssdk_bluetooth=0x7f0400fe;
		/**
		 * 2130968831
		 */
		public static final int ssdk_whatsapp=0x7f0400ff;
		/**
		 * 2130968832
		 */
		public static final int ssdk_pocket=0x7f040100;
		/**
		 * 2130968833
		 */
		public static final int ssdk_instapaper=0x7f040101;
		/**
		 * 2130968834
		 */
		public static final int ssdk_instapaper_email=0x7f040102;
		/**
		 * 2130968835
		 */
		public static final int ssdk_instapaper_pwd=0x7f040103;
		/**
		 * 2130968836
		 */
		public static final int ssdk_instapaper_login=0x7f040104;
		/**
		 * 2130968837
		 */
		public static final int ssdk_instapaper_logining=0x7f040105;
		/**
		 * 2130968838
		 */
		public static final int ssdk_instapager_email_or_password_incorrect=0x7f040106;
		/**
		 * 2130968839
		 */
		public static final int ssdk_facebookmessenger=0x7f040107;
		/**
		 * 2130968840
		 */
		public static final int ssdk_baidutieba=0x7f040108;
		/**
		 * 2130968841
		 */
		public static final int ssdk_laiwang=0x7f040109;
		/**
		 * 2130968842
		 */
		public static final int ssdk_laiwangmoments=0x7f04010a;
		/**
		 * 2130968843
		 */
		public static final int ssdk_alipay=0x7f04010b;
		/**
		 * 2130968844
		 */
		public static final int ssdk_share_to_baidutieba=0x7f04010c;
		/**
		 * 2130968845
		 */
		public static final int ssdk_share_to_qzone=0x7f04010d;
		/**
		 * 2130968846
		 */
		public static final int ssdk_share_to_qq=0x7f04010e;
		/**
		 * 2130968847
		 */
		public static final int ssdk_mingdao_share_content=0x7f04010f;
		/**
		 * 2130968848
		 */
		public static final int ssdk_share_to_mingdao=0x7f040110;
		/**
		 * 2130968849
		 */
		public static final int ssdk_share_to_qzone_default=0x7f040111;
		/**
		 * 2130968850
		 */
		public static final int ssdk_use_login_button=0x7f040112;
		/**
		 * 2130968851
		 */
		public static final int app_name=0x7f040113;
		/**
		 * 2130968852
		 */
		public static final int ssdk_oks_confirm=0x7f040114;
		/**
		 * 2130968853
		 */
		public static final int ssdk_oks_contacts=0x7f040115;
		/**
		 * 2130968854
		 */
		public static final int ssdk_facebookmessenger_client_inavailable=0x7f040116;
		/**
		 * 2130968855
		 */
		public static final int ssdk_alipaymoments=0x7f040117;
		/**
		 * 2130968856
		 */
		public static final int ssdk_plurk=0x7f040118;
		/**
		 * 2130968857
		 */
		public static final int ssdk_share_to_facebook=0x7f040119;
		/**
		 * 2130968858
		 */
		public static final int ssdk_share_to_googleplus=0x7f04011a;
		/**
		 * 2130968859
		 */
		public static final int view_tag=0x7f04011b;
		/**
		 * 2130968860
		 */
		public static final int action_settings=0x7f04011c;
		/**
		 * 2130968861
		 */
		public static final int hello_world=0x7f04011d;
		/**
		 * 2130968866
		 */
		public static final int title_user=0x7f040122;
		/**
		 * 2130968867
		 */
		public static final int tv_gift=0x7f040123;
		/**
		 * 2130968864
		 */
		public static final int btn_server=0x7f040120;
		/**
		 * 2130968865
		 */
		public static final int btn_bbs=0x7f040121;
		/**
		 * 2130968862
		 */
		public static final int btn_user=0x7f04011e;
		/**
		 * 2130968863
		 */
		public static final int btn_gift=0x7f04011f;
		/**
		 * 2130968868
		 */
		public static final int user_pro=0x7f040124;
		/**
		 * 2130968869
		 */
		public static final int balance=0x7f040125;
		/**
		 * 2130968870
		 */
		public static final int love_balance=0x7f040126;
	}
	/**
	 * 样式资源
	 */
	public static final class style {
		/**
		 * 2131099648
		 */
		public static final int srec_common_dialog=0x7f060000;
		/**
		 * 主题名称<br>
		 2131099649
		 */
		public static final int AppBaseTheme=0x7f060001;
		/**
		 * 主题名称<br>
		 2131099650
		 */
		public static final int Theme=0x7f060002;
		/**
		 * 主题名称
		 2131099651
		 */
		public static final int AppTheme=0x7f060003;
		/**
		 *  自定义对话框样式 
		 2131099652
		 */
		public static final int YXFcustomDialog=0x7f060004;
		/**
		 * 主题名称
		 2131099653
		 */
		public static final int Theme_YXFTransparent=0x7f060005;
		/**
		 * 关于窗口弹出和关闭的动画
		 2131099654
		 */
		public static final int PopupAnimation=0x7f060006;
	}
}
