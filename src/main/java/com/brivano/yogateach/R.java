package com.brivano.yogateach;

public final class R {
    public static final class anim {
        public static final int btn_out=0x7f040000;
        public static final int title_y_out=0x7f040001;
    }
    public static final class array {
        public static final int con_01=0x7f050000;
        public static final int con_02=0x7f050002;
        public static final int con_03=0x7f050004;
        public static final int con_04=0x7f050006;
        public static final int title_02=0x7f050001;
        public static final int title_03=0x7f050003;
        public static final int title_04=0x7f050005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_close=0x7f020000;
        public static final int btn_refresh=0x7f020001;
        public static final int dialog_btn_bg=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int img_next=0x7f020004;
        public static final int img_pre=0x7f020005;
        public static final int iyj_bg=0x7f020006;
        public static final int iyj_title=0x7f020007;
        public static final int iyj_title01=0x7f020008;
        public static final int iyj_title02=0x7f020009;
        public static final int iyj_title03=0x7f02000a;
        public static final int iyj_title04=0x7f02000b;
        public static final int iyj_title05=0x7f02000c;
        public static final int nsjsts_01=0x7f02000d;
        public static final int nsjsts_02=0x7f02000e;
        public static final int nsjsts_03=0x7f02000f;
        public static final int nsjsts_04=0x7f020010;
        public static final int nsjsts_05=0x7f020011;
        public static final int nsjsts_06=0x7f020012;
        public static final int nsjsts_07=0x7f020013;
        public static final int nsjsts_08=0x7f020014;
        public static final int nsjsts_09=0x7f020015;
        public static final int nsjsts_10=0x7f020016;
        public static final int nsjsts_11=0x7f020017;
        public static final int nsjsts_12=0x7f020018;
        public static final int null_driver=0x7f020019;
        public static final int progress_down_style=0x7f02001a;
        public static final int ql_01=0x7f02001b;
        public static final int ql_02=0x7f02001c;
        public static final int ql_03=0x7f02001d;
        public static final int ql_04=0x7f02001e;
        public static final int ql_05=0x7f02001f;
        public static final int ql_06=0x7f020020;
        public static final int ql_07=0x7f020021;
        public static final int ql_08=0x7f020022;
        public static final int ql_09=0x7f020023;
        public static final int sbbs_01=0x7f020024;
        public static final int sbbs_02=0x7f020025;
        public static final int sbbs_03=0x7f020026;
        public static final int sbbs_04=0x7f020027;
        public static final int sbbs_05=0x7f020028;
        public static final int sbbs_06=0x7f020029;
        public static final int sbbs_07=0x7f02002a;
        public static final int sbbs_08=0x7f02002b;
        public static final int star_app_down=0x7f02002c;
        public static final int sxss_01=0x7f02002d;
        public static final int sxss_02=0x7f02002e;
        public static final int sxss_03=0x7f02002f;
        public static final int sxss_04=0x7f020030;
    }
    public static final class id {
        public static final int ad_bg=0x7f070014;
        public static final int btn1=0x7f07000f;
        public static final int btn2=0x7f070010;
        public static final int btn3=0x7f070011;
        public static final int btn4=0x7f070012;
        public static final int btn5=0x7f07000e;
        public static final int btn_ad_dwon=0x7f070015;
        public static final int btn_close=0x7f070017;
        public static final int btn_next=0x7f070009;
        public static final int btn_pre=0x7f070008;
        public static final int btn_refresh=0x7f070018;
        public static final int con=0x7f070006;
        public static final int content=0x7f07000b;
        public static final int dialog=0x7f070013;
        public static final int framelayout=0x7f070000;
        public static final int gif_layout=0x7f070007;
        public static final int iyj_bg=0x7f070001;
        public static final int linearLayout1=0x7f07000c;
        public static final int linearLayout2=0x7f070004;
        public static final int list=0x7f070019;
        public static final int mAdContainer=0x7f070002;
        public static final int main_title=0x7f07000d;
        public static final int pb_downing=0x7f070016;
        public static final int pic=0x7f07000a;
        public static final int title_name=0x7f070005;
        public static final int view=0x7f070003;
    }
    public static final class layout {
        public static final int base=0x7f030000;
        public static final int giflessons=0x7f030001;
        public static final int list_pci_item=0x7f030002;
        public static final int main=0x7f030003;
        public static final int myad_dialog=0x7f030004;
        public static final int piclessons=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int title_01=0x7f060003;
        public static final int value_s=0x7f060002;
    }
}
