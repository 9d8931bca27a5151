/*
 * Starts an external command via Runtime.exec and, when asked to wait, gathers its standard output
 * into one string and stores its exit code; without waiting it returns right after starting.
 */
package welredex.ultralite.plugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class ExecuteCommand{
  private String _output;
  private int _exitVal;
  public String getOutput(){
    return _output;
  }

  public int getExitVal(){
    return _exitVal;
  }

  public void exec(String command, boolean wait)
  {
    try {
        Process p = Runtime.getRuntime().exec(command);
	if(wait)
	  {
	    // Drain the error stream so that the command can't block on a full pipe.
	    new Thread(() -> { try { p.getErrorStream().transferTo(OutputStream.nullOutputStream()); } catch (java.io.IOException e) { } }).start();
	    BufferedReader input = new BufferedReader(
                                 new InputStreamReader(p.getInputStream()));
	    String line = null;
	    while((line = input.readLine()) != null){
	      // Each line gets a trailing newline; the output stays null if the command prints
	      // nothing.
	      _output = (_output == null ? "" : _output) + line + "\n";
	    }
	    // Reached only after standard output ends, then blocks until the process exits.
	    _exitVal = p.waitFor();
	  }
    } catch (Throwable t) {
      //do nothing
    }
  }
}
