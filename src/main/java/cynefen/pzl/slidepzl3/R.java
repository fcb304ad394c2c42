package cynefen.pzl.slidepzl3;


public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int g00=0x7f020000;
        public static final int g01=0x7f020001;
        public static final int g02=0x7f020002;
        public static final int g03=0x7f020003;
        public static final int g04=0x7f020004;
        public static final int g05=0x7f020005;
        public static final int g06=0x7f020006;
        public static final int g07=0x7f020007;
        public static final int g08=0x7f020008;
        public static final int g09=0x7f020009;
        public static final int g10=0x7f02000a;
        public static final int g11=0x7f02000b;
        public static final int g12=0x7f02000c;
        public static final int g13=0x7f02000d;
        public static final int g14=0x7f02000e;
        public static final int g15=0x7f02000f;
        public static final int g16=0x7f020010;
        public static final int g17=0x7f020011;
        public static final int icon=0x7f020012;
    }
    public static final class id {
        public static final int SurfaceViewMain=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int se1=0x7f040000;
        public static final int se2=0x7f040001;
        public static final int t=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
