package com.belrifen.kb.klecksi;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

// Starts Klecksi under Robolectric and reads one action a line from standard input:
// click NAME, menu NAME, choose N, swipe left|right, wait MS, back, start. After each it prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

	public static void main(String[] args) {
		// The test runs through JUnitCore so that Robolectric sets up the Android environment.
		// Failure traces are printed, and the exit code is 1 if the run failed.
		Result result = new JUnitCore().run(StartRunner.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Host host = new Host().launch();
		System.out.print(host.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			// A missing argument raises an exception, which is caught below and printed after "!".
			String[] a = line.trim().split("\\s+");
			try {
				switch (a[0]) {
				case "click": host.click(a[1]); break;
				case "menu": host.menu(a[1]); break;
				case "choose": host.choose(Integer.parseInt(a[1])); break;
				// Any word other than "left" swipes right.
				case "swipe": host.swipe(a[1].equals("left")); break;
				case "wait": host.warte(Long.parseLong(a[1])); break;
				case "back": host.back(); break;
				// Closes the running app before launching it afresh.
				case "start": host.close(); host.launch(); break;
				// A blank line splits to a single empty word. It is skipped without printing the
				// screen again.
				case "": continue;
				default: System.out.println("? click NAME | menu NAME | choose N | swipe left|right | wait MS | back | start");
				}
			} catch (Exception e) {
				System.out.println("! " + e);
			}
			System.out.print(host.screen());
		}
		host.close();
	}
}
