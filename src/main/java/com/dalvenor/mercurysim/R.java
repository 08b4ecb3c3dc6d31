package com.dalvenor.mercurysim;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int back = 2130837504;
        public static final int boostertex = 2130837505;
        public static final int bottom3 = 2130837506;
        public static final int capsle = 2130837507;
        public static final int desert = 2130837508;
        public static final int down = 2130837509;
        public static final int east = 2130837510;
        public static final int explos = 2130837511;
        public static final int flame = 2130837512;
        public static final int icon = 2130837513;
        public static final int kapsel = 2130837514;
        public static final int north = 2130837515;
        public static final int para = 2130837516;
        public static final int retro = 2130837517;
        public static final int sea = 2130837518;
        public static final int top = 2130837519;
        public static final int tower = 2130837520;
        public static final int welttextur = 2130837521;
        public static final int west = 2130837522;
    }

    public static final class id {
        public static final int LaunchBTN = 2131099664;
        public static final int ModelsBTN = 2131099666;
        public static final int SupportBTN = 2131099667;
        public static final int abort_BTN = 2131099653;
        public static final int build = 2131099660;
        public static final int createRocket = 2131099665;
        public static final int downBTN = 2131099656;
        public static final int leftBTN = 2131099655;
        public static final int les_modelsBTN = 2131099670;
        public static final int liftoffBTN = 2131099650;
        public static final int listActivity = 2131099648;
        public static final int mercury_capsuleBTN = 2131099668;
        public static final int parachuteBTN = 2131099651;
        public static final int redstone_rocketBTN = 2131099669;
        public static final int retroBTN = 2131099652;
        public static final int retro_modelsBTN = 2131099671;
        public static final int rightBTN = 2131099657;
        public static final int scene2Holder = 2131099658;
        public static final int textView1 = 2131099663;
        public static final int textView3 = 2131099673;
        public static final int textView4 = 2131099662;
        public static final int textView5 = 2131099661;
        public static final int textView6 = 2131099672;
        public static final int textView7 = 2131099674;
        public static final int titel = 2131099659;
        public static final int titel_models = 2131099649;
        public static final int upBTN = 2131099654;
    }

    public static final class layout {
        public static final int cockpit = 2130903040;
        public static final int createown = 2130903041;
        public static final int menu = 2130903042;
        public static final int models = 2130903043;
        public static final int support = 2130903044;
    }

    public static final class raw {
        public static final int center_mtl = 2130968576;
        public static final int center_obj = 2130968577;
        public static final int desert_mtl = 2130968578;
        public static final int desert_obj = 2130968579;
        public static final int erde_mtl = 2130968580;
        public static final int erde_obj = 2130968581;
        public static final int escapetwr_mtl = 2130968582;
        public static final int escapetwr_obj = 2130968583;
        public static final int explosion_mtl = 2130968584;
        public static final int explosion_obj = 2130968585;
        public static final int fallschirm_mtl = 2130968586;
        public static final int fallschirm_obj = 2130968587;
        public static final int flame_mtl = 2130968588;
        public static final int flame_obj = 2130968589;
        public static final int kapsel_center_mtl = 2130968590;
        public static final int kapsel_center_obj = 2130968591;
        public static final int kapsel_mtl = 2130968592;
        public static final int kapsel_obj = 2130968593;
        public static final int launch_mtl = 2130968594;
        public static final int launch_obj = 2130968595;
        public static final int launchtwr_mtl = 2130968596;
        public static final int launchtwr_obj = 2130968597;
        public static final int pitchdwn_mtl = 2130968598;
        public static final int pitchdwn_obj = 2130968599;
        public static final int pitchup_mtl = 2130968600;
        public static final int pitchup_obj = 2130968601;
        public static final int rakete_mtl = 2130968602;
        public static final int rakete_obj = 2130968603;
        public static final int retro_mtl = 2130968604;
        public static final int retro_obj = 2130968605;
        public static final int retrofire_mtl = 2130968606;
        public static final int retrofire_obj = 2130968607;
        public static final int sea_mtl = 2130968608;
        public static final int sea_obj = 2130968609;
        public static final int tower_mtl = 2130968610;
        public static final int tower_obj = 2130968611;
        public static final int towerflame_mtl = 2130968612;
        public static final int towerflame_obj = 2130968613;
        public static final int yawlft_mtl = 2130968614;
        public static final int yawlft_obj = 2130968615;
        public static final int yawrght_mtl = 2130968616;
        public static final int yawrght_obj = 2130968617;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int build = 2131034113;
        public static final int controll_down = 2131034122;
        public static final int controll_launch = 2131034126;
        public static final int controll_left = 2131034124;
        public static final int controll_les = 2131034135;
        public static final int controll_parachute = 2131034127;
        public static final int controll_retro = 2131034125;
        public static final int controll_right = 2131034123;
        public static final int controll_text = 2131034128;
        public static final int controll_up = 2131034121;
        public static final int create_own_rocket = 2131034136;
        public static final int create_own_rocket_text = 2131034137;
        public static final int create_own_rocket_text2 = 2131034138;
        public static final int models = 2131034134;
        public static final int models_mercury_capsule = 2131034131;
        public static final int models_mercury_les = 2131034132;
        public static final int models_mercury_retro = 2131034133;
        public static final int models_mercury_rocket = 2131034130;
        public static final int models_titel = 2131034129;
        public static final int start = 2131034114;
        public static final int support = 2131034115;
        public static final int support_text_author = 2131034116;
        public static final int support_text_email = 2131034118;
        public static final int support_text_engine = 2131034117;
        public static final int support_text_version = 2131034120;
        public static final int support_text_web = 2131034119;
    }
}
