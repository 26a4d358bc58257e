/*
 * Shows the result: reads the two names and the score from the launching intent, then picks one of
 * eight heart drawables and colour labels from the score. It also shows an uppercase summary of
 * names and score. That summary plus the colour label becomes sharemessage, which the Share button
 * sends as plain text through a chooser. The Exit button confirms, then returns to MainActivity
 * with an EXIT flag so both screens close.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.obnotix.apk.R;

//This Class Shall be Called for the Result of Love Calculator
public class loveResult extends Activity{
	AnimationDrawable heartcolors = null;
	int percentage;
	/**
	 * heartcolor, lovemessage and sharemessage are set once in onCreate; the share listener reads
	 * sharemessage later.
	 */
	String heartcolor=null;
	String lovemessage=null;
	String sharemessage = null;
	  /** Called when the activity is first created. */
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.lovedisplay);
	    //Intent is Read to get the values from MainActivity
		Intent i = getIntent();
		String mName = i.getStringExtra("Mname");
		String fName = i.getStringExtra("Fname");
		String mName1 = mName.toUpperCase();
		String fName1 = fName.toUpperCase();
		// A missing extra defaults to 0, which falls into none of the bands below.
		percentage = i.getIntExtra("percent", 0);
		Button shareButton=(Button) findViewById(R.id.shareButton);
		Button exitButton1 = (Button) findViewById(R.id.exitButton1);
		TextView percent = (TextView) findViewById(R.id.textViewPercent);
		TextView message = (TextView) findViewById(R.id.textMessage);
		exitButton1.setOnClickListener(new View.OnClickListener(){

  	      public void onClick(View v) {
  	    	exitApp();
  	      
  	      }
  	    });
		// The bands are eight steps of about 12.5 over 1..100; for example, 50 falls in 39..50 and
		// gets heartfill04 and BLUE HEART. A score outside 1..100 matches no band, which leaves
		// heartcolor null and the image with the layout's own background.
		ImageView fillimg = (ImageView) findViewById(R.id.heartfill);
		//Choosing the Heart Image and Color Based on the Love Percentage
		if (percentage>0 && percentage <=12)
		{
        	fillimg.setBackgroundResource(R.drawable.heartfill01);
           	heartcolor = "GREY HEART";
        	
        	
		}
		else if (percentage>12 && percentage <=25)
		{
	    
			fillimg.setBackgroundResource(R.drawable.heartfill02);
	       	heartcolor = "BROWN HEART";
   
		      
		}
		else if (percentage>25 && percentage <=38)
		{
			fillimg.setBackgroundResource(R.drawable.heartfill03);
	       	heartcolor = "GREEN HEART";
         
		
		}
		else if (percentage>38 && percentage <=50)
	    {
			fillimg.setBackgroundResource(R.drawable.heartfill04);
	       	heartcolor = "BLUE HEART";
        
		
		}
		else if (percentage>50 && percentage <=62)
		{
			fillimg.setBackgroundResource(R.drawable.heartfill05);
	       	heartcolor = "ORANGE HEART";
           
		
		}
		else if (percentage>62 && percentage <=75)
		{
			fillimg.setBackgroundResource(R.drawable.heartfill06);
	       	heartcolor = "PURPLE HEART";
           
		
		}
		else if (percentage>75 && percentage <=87)
		{
			fillimg.setBackgroundResource(R.drawable.heartfill07);
	       	heartcolor = "PINK HEART";
          
		
		}
		else if (percentage>87 && percentage <=100)
		{
			fillimg.setBackgroundResource(R.drawable.heartfill08);
	       	heartcolor = "RED HEART";
            
		
		}
		//Display of the Love Message Based on the Result
		lovemessage = mName1+"\n \t+ \n"+fName1+"\n"+percentage+"%\n";
		// For A, B and 50, lovemessage is "A\n \t+ \nB\n50%\n", and the share text adds the colour
		// line after it.
		sharemessage = lovemessage+"\n \tThey Share\t "+heartcolor;
		message.setText(lovemessage);
		// The percent view shows the colour label, while the message view shows the names and the
		// number.
		percent.setText(heartcolor);
    	
    	// Animation of the Heart Image by Color Changes
   
    	heartcolors = (AnimationDrawable)fillimg.getBackground();
    	// The heartfill drawables must be animation lists for the cast above to hold; start() runs
    	// their colour frames.
    	heartcolors.start();
    	shareButton.setOnClickListener(new View.OnClickListener(){

  	      public void onClick(View v) {
  	    	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
    		sharingIntent.setType("text/plain");
  	    	  // sharemessage is built once in onCreate, so every click shares that same text.
  	    	  String shareBody = sharemessage;
  	    	  sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
  	    	  startActivity(Intent.createChooser(sharingIntent, "Share via"));
  	      
  	      
  	      }
  	    });
    	
    	
    	
  	  } 
	  
	  
	  protected void exitApp() {
			// Alert Dialog is Created to Add Confirming Message Dialog
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Are you sure you want to exit?")
			       .setCancelable(false)
			       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                // User clicked Yes button
			                Intent intent = new Intent(loveResult.this, MainActivity.class);
			                // CLEAR_TOP removes the activities above the existing MainActivity
			                // and, without SINGLE_TOP, recreates it, so its onCreate sees EXIT and
			                // finishes.
			                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			                intent.putExtra("EXIT", true);
			                startActivity(intent);

			                // Finishing here as well ensures this screen does not stay behind.
			                loveResult.this.finish();
			           }
			       })
			       .setNegativeButton("No", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                // User cancelled the dialog
			                dialog.cancel();
			           }
			       });
			// Create the Alert Dialog Box and Enable it to be Shown
			AlertDialog alert = builder.create();
			alert.show();	
		}
	  
	}
