/*
 * Flips an activity between its normal and reverse orientations based on accelerometer readings.
 * register installs a listener that passes each reading to TurnScreen, which changes the requested
 * orientation only along one axis: landscape to reverse landscape and back, or portrait to reverse
 * portrait and back. An activity whose requested orientation is anything else, including
 * unspecified, is never changed.
 */
package com.obtetix.mindcherish.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// 重力感应屏幕横纵切换实现类

public class MySensorEventListener {
		Activity activity;
		SensorEventListener sensorListener;

		public MySensorEventListener(Activity activity) {
			super();
			this.activity = activity;
		}

		/**
		 * Readings are in m/s², so a flip needs more than 5 along the axis, roughly half of
		 * gravity. For example, in landscape a y of -6 switches to reverse landscape, while -4
		 * leaves it; switching back needs y above 5, so readings between -5 and 5 keep the current
		 * orientation.
		 */
		private void TurnScreen(float x, float y, float z) {
			if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					&& y < -5) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			} else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
					&& y > 5) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					&& x > 5) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			} else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
					&& x < -5) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		}

		/**
		 * Each call replaces any listener registered earlier; the listener unregisters itself once
		 * the activity is finishing.
		 */
		public void register() {
			if (sensorListener != null) {
				((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
						.unregisterListener(sensorListener);
			}
			sensorListener = new SensorEventListener() {
				public void onSensorChanged(SensorEvent event) {
					// Checked before every reading is used, so an activity being closed never has
					// its orientation changed.
					if (activity.isFinishing()) {
						((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
								.unregisterListener(this);
						return;
					}
					float x;
					float y;
					float z;
					// Index 0 is the acceleration along the device's short side (x) and index 1
					// along its long side (y), in its natural orientation.
					x = event.values[0];
					y = event.values[1];
					z = event.values[2];
					TurnScreen(x, y, z);
				}

				public void onAccuracyChanged(Sensor sensor, int accuracy) {

				}
			};
			// 获取一个SensorManager的实例
			SensorManager sensorManager = (SensorManager) activity
					.getSystemService(Context.SENSOR_SERVICE);
			// 获取加速度传感器
			Sensor sensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// 注册监听器，监听器类型需要和获取的传感器类型一致
			sensorManager.registerListener(sensorListener, sensor,
					SensorManager.SENSOR_DELAY_UI);
		}

	}
