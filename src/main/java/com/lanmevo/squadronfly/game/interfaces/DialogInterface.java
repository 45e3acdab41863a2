/*
 * Steps a dialog implements: build its elements, background, label, buttons and their listeners,
 * then show or hide.
 */
package com.lanmevo.squadronfly.game.interfaces;

public interface DialogInterface {
		
		public void setUpDialogElements();
		
		public void setUpbg();
		
		public void setUpLabel();
		
		public void setUpButton();
		
		public void setUpButtonLisster();
		
		public void show();
		
		public void hide();
		
}
