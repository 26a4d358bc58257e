/*
 * Collects two names and two ages, turns them into a score and opens the result screen with it.
 * onCreate sets up the heart animation, the ad bubble and three buttons. Enter computes the score
 * inside its click listener and starts loveResult with both names and the score, but only when the
 * score is above zero. Reset clears the four fields and shows the bubble again, and Exit asks for
 * confirmation before closing. The score lives in the percentage field, which every Enter click
 * that reaches the launch check has overwritten first.
 */
package com.example.obnotix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.obnotix.apk.R;

public class MainActivity extends Activity {
		AnimationDrawable heartcolors = null;
		int percentage =0;
		Appnext appnext;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // loveResult's Yes button brings this activity back with CLEAR_TOP and EXIT set to
	        // true, so the app closes instead of showing the form again.
	        if(getIntent().getBooleanExtra("EXIT", false)){
	            finish();
	        }
	        setContentView(R.layout.fragment_main);
	        appnext=new Appnext(this);
	        appnext.setAppID("YOUR_APPNEXT_APP_ID");
			appnext.showBubble();
	        ImageView img;
	        img = (ImageView) findViewById(R.id.heartcolorChange);
            
	    	final EditText editTextMName = (EditText) findViewById(R.id.editTextMName);
	    	final EditText editTextFName = (EditText) findViewById(R.id.editTextFName);
	    	final EditText editTextMAge = (EditText) findViewById(R.id.editTextMAge);
	    	final EditText editTextFAge = (EditText) findViewById(R.id.editTextFAge);
	    	final Button   buttonEnter = (Button) findViewById(R.id.ButtonEnter);
	    	final Button   resetButton = (Button) findViewById(R.id.resetButton);
	    	Button   exitButton = (Button) findViewById(R.id.exitButton1);
	    	exitButton.setOnClickListener(new View.OnClickListener(){

	  	      public void onClick(View v) {
	  	    	exitApp();
	  	      
	  	      }
	  	    });
	
	       	img.setBackgroundResource(R.drawable.heartcolor);
	    	// The cast only works because the heartcolor drawable is an animation list; start()
	    	// then cycles its frames.
	    	heartcolors = (AnimationDrawable)img.getBackground();
	    	heartcolors.start();
	    	
	    
	    	resetButton.setOnClickListener(new View.OnClickListener(){

	  	      public void onClick(View v) {
	  	    	editTextMName.setText("");
	  	      	editTextFName.setText("");
	  	    	editTextMAge.setText("");
	  	    	editTextFAge.setText("");
	  	    	// The bubble is shown again after each reset as well as at start.
	  	    	appnext.showBubble();
	  	    	  
	  	      
	  	      
	  	    	  
	  	      }
	  	    });
	        buttonEnter.setOnClickListener(new View.OnClickListener(){

	  	      public void onClick(View v) {
	  	  	String mName = editTextMName.getText().toString().trim();
	  		String fName = editTextFName.getText().toString().trim();
	  		String mAge = editTextMAge.getText().toString().trim();
	  		String fAge = editTextFAge.getText().toString().trim();
	  		String love ="LOVE";
	  		// sum, sum2 and sum3 hold the character-code totals of the first name, the second name
	  		// and LOVE.
	  		int sum=0,sum2=0,sum3=0;
	  		
	  		// Identical names with all fields filled give a Love Percentage of 50
	  		if (mName.equals(fName) && !mName.equals("")&& !mName.equals(null)&& !fName.equals("")&& !fName.equals(null)&& !mAge.equals("")&& !mAge.equals(null)&& !fAge.equals("")&& !fAge.equals(null)){ 
	  			percentage = 50;
	  		}	// To check the Name and Age Inputs are Not Blank or Null
	  		else if(!mName.equals("")&& !mName.equals(null)&& !fName.equals("")&& !fName.equals(null)&& !mAge.equals("")&& !mAge.equals(null)&& !fAge.equals("")&& !fAge.equals(null)){
	  			// The Love Percentage is Calculated based on the ASCII Value of Each Character of their Name and Love.
	  			for(int i = 0; i < mName.length(); i++)
	  			{
	  			  char ch = mName.charAt(i);
	  			  int ascii = (int)ch;
	  			  sum += ascii;
	  			}
	  			for(int i = 0; i < fName.length(); i++)
	  			{
	  			 char ch2 = fName.charAt(i);
	  			 int ascii2 = (int)ch2;
	  			 sum2 += ascii2;
	  			}
	  			for(int i = 0; i < love.length(); i++)
	  			{
	  			 char ch3 = love.charAt(i);
	  			 int ascii3 = (int)ch3;
	  			 sum3 += ascii3;
	  			}
	  			// Worked example: names A (65) and B (66), and LOVE = 76+79+86+69 = 310, so total
	  			// = 65*66+310 = 4600.
	  			int total = (sum * sum2)+sum3;
	  			// 4600 % 76 = 40. The remainder lies in 0..75 and a zero is lifted to 75, so this
	  			// part is 1..75 for a non-negative total.
	  			int lovepercentage = (total%76);
	  			if (lovepercentage ==0)
	  			{
	  				lovepercentage = 75;
	  			}
	  			//Change of Percentage Based on Age 
	  			int agePercent;
	  			try {
	  				// Ages 20 and 20 give 400 % 26 = 10, so A and B score 40+10 = 50. With
	  				// non-negative ages this part is 0..25, a zero becomes 25, and the sum stays
	  				// in 2..100.
	  				agePercent = ((Integer.parseInt(mAge)*Integer.parseInt(fAge))%26);
	  			} catch (NumberFormatException e) {
	  				// An age that is not a whole number gets the same toast as a blank field.
	  				makeToast();
	  				// Returning here skips the launch check, so no result screen opens.
	  				return;
	  			}
	  			if (agePercent==0){
	  				agePercent=25;
	  			}
	  			percentage = lovepercentage+agePercent;
	  		}
	  		else {
	  			// Toast Message Should be Displayed if a Name or Age Field is Blank
	  			makeToast();
	  			// Zero keeps the check below from starting loveResult after a blank field.
	  			percentage = 0;
	  		}
	  		if(percentage>0){
	  			//loveResult Activity Should be Called
				Intent nextScreen = new Intent(getApplicationContext(), loveResult.class);
				// These keys must match the ones loveResult reads with getStringExtra and
				// getIntExtra.
				nextScreen.putExtra("Mname",mName);
				nextScreen.putExtra("Fname",fName);
				nextScreen.putExtra("percent",percentage);
				startActivity(nextScreen);
			}                      
	  		}

	   
	  	      });
	    }
		/**
		 * Shared by the blank-field branch and the unparseable-age path.
		 */
		protected void makeToast() {
			Toast.makeText(this,"Please Enter Names and Ages ", Toast.LENGTH_LONG).show();
		}
		protected void exitApp() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// setCancelable(false) means the back key cannot dismiss the dialog; only Yes, which
			// finishes this activity, or No closes it.
			builder.setMessage("Are you sure you want to exit?")
			       .setCancelable(false)
			       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                MainActivity.this.finish();
			           }
			       })
			       .setNegativeButton("No", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			AlertDialog alert = builder.create();
			alert.show();	
		}
}
