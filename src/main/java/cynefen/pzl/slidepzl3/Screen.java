/*
 * Runs a 4x4 sliding-tile puzzle as a view whose behaviour is chosen by the state number in
 * iSys[4]: 1 is the title, 6 is play, 11 is cleared and 20 is the menu (iSys[7] is 1 while the
 * menu is open). The constructor starts run, which reposts itself every 50 ms to redraw. Whenever
 * run sees KeyFlag[21] set to 1, it switches to the menu. Taps move between states, and onDraw
 * paints the board and the current state.
 */
package cynefen.pzl.slidepzl3;

import android.content.Context;
import android.graphics.*;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

public class Screen extends View implements Runnable {

	public Context _app;
	public int[] iSys = new int[8];
	public int[] KeyFlag = new int[22];
	/**
	 * Tile number per cell, in row-major order; the value 15 marks the gap, and the puzzle is
	 * solved when board[i]==i for every cell.
	 */
	public int[] board = new int[16];
	private Bitmap[] img = new Bitmap[18];
	private SoundPool sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	private int se1, se2;
	private Paint paint = new Paint();

	public Screen(Context context, SurfaceView sv) {
		super(context);
		_app = context;
		for(int i=0;i<18;i++){
			// Assumes consecutive drawable ids from g00: indices 0-15 are tiles, 16 is the
			// background and 17 is the title image.
			img[i] = BitmapFactory.decodeResource(getResources(), R.drawable.g00+i);
		}
		se1 = sp.load(context, R.raw.se1, 1);
		se2 = sp.load(context, R.raw.se2, 1);
		paint.setColor(Color.WHITE);
		paint.setTextSize(40);
		paint.setTextAlign(Paint.Align.CENTER);
		iSys[4] = 1;
		post(this);
	}

	public void run() {
		// The flag is consumed once, so a single press opens the menu only once.
		if(KeyFlag[21]==1){
			KeyFlag[21]=0;
			iSys[7]=1;
			iSys[4]=20;
		}
		invalidate();
		postDelayed(this, 50);
	}

	protected void onDraw(Canvas c) {
		int w = getWidth(), s = w/4;
		Rect r = new Rect(0, 0, w, getHeight());
		if(iSys[4]==1){
			c.drawBitmap(img[17], null, r, null);
			c.drawText(_app.getString(R.string.app_name), w/2, getHeight()/2, paint);
			return;
		}
		c.drawBitmap(img[16], null, r, null);
		for(int i=0;i<16;i++){
			// The gap tile is drawn only in state 11, which completes the picture.
			if(board[i]!=15 || iSys[4]==11){
				r.set(i%4*s, i/4*s, i%4*s+s, i/4*s+s);
				c.drawBitmap(img[board[i]], null, r, null);
			}
		}
		if(iSys[4]!=6){
			c.drawText(iSys[4]==11 ? "CLEAR" : "MENU", w/2, w+s, paint);
		}
	}

	public boolean onTouchEvent(MotionEvent e) {
		if(e.getAction()!=MotionEvent.ACTION_DOWN){
			return true;
		}
		int s = getWidth()/4;
		if(iSys[4]==1){
			for(int i=0;i<16;i++){
				board[i]=i;
			}
			// Shuffles by random legal slides only, so the deal is always solvable; a cell that
			// does not touch the gap changes nothing.
			for(int n=0;n<1000;n++){
				slide((int)(Math.random()*16));
			}
			iSys[4]=6;
		}else if(iSys[4]==6){
			// Row times 4 plus column, e.g. x=1.5s, y=2.5s gives 2*4+1=9; taps outside the square
			// board are ignored.
			if(e.getX()<4*s && e.getY()<4*s && slide((int)e.getY()/s*4 + (int)e.getX()/s)){
				sp.play(se1, 1, 1, 0, 0, 1);
				int i=0;
				while(i<16 && board[i]==i){
					i++;
				}
				if(i==16){
					iSys[4]=11;
					sp.play(se2, 1, 1, 0, 0, 1);
				}
			}
		}else if(iSys[4]==20){
			iSys[7]=0;
			iSys[4]=6;
		}else if(iSys[4]==11){
			iSys[4]=1;
		}
		return true;
	}

	// slides the tile in cell i into a neighbouring gap
	private boolean slide(int i) {
		int g=0;
		while(board[g]!=15){
			g++;
		}
		// The same-row check stops wrapping, e.g. cells 3 and 4 differ by 1 but lie in different
		// rows; && binds tighter than ||.
		if(Math.abs(i-g)==4 || Math.abs(i-g)==1 && i/4==g/4){
			board[g]=board[i];
			board[i]=15;
			return true;
		}
		return false;
	}
}
