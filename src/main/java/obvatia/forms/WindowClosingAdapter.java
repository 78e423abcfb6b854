/*
 * Forwards each window-closing event to ConversionDialog.this_windowClosing, which decides whether
 * the dialog actually closes.
 */
package obvatia.forms;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowClosingAdapter extends WindowAdapter
{
   final ConversionDialog dialog;

   public void windowClosing(WindowEvent e)
   {
       dialog.this_windowClosing(e);
   }

   WindowClosingAdapter(ConversionDialog dialog)
   {
       this.dialog = dialog;
   }
}
