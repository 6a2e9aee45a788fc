package app.animation;

public interface MenuCallback {
   // Called once the frame has scaled back up and the back button shows its image again.
   public void onRevealed();
   /**
    * CallbackRunnable calls this for mode 0, and onRestore otherwise.
    */
   public void onDismiss();
   public void onRestore();
   public void onSelected();
}
