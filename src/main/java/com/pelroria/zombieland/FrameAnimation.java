package com.pelroria.zombieland;

import java.util.List;

import com.badlogic.gdx.graphics.g2d.b.a;

public final class FrameAnimation {

    public final List<a> frames;
    /** 帧之间的时间（以秒为单位） */
    final float frameDuration;
    final int frameCount;
    /** 是否处于播放状态 */
    public boolean playing;
    
   /*是否已经完成一个播放周期 */
    public boolean finished = false;
    
    /** 当前帧索引 */
    public int frameIndex;

    public a currentFrame;

    /**
     * 
     * 构造新的以给定帧时间和关键帧的动画。
     * 
     * @param frameDuration 本动画帧之间的时间（以秒为单位）
     * @param keyFrames 要使用的有序帧列表
     */
    public FrameAnimation(float frameDuration, List<a> keyFrames) {
        this.frameDuration = frameDuration;
        this.frames = keyFrames;
        this.frameCount = keyFrames.size();
        playing = true;
        frameIndex = 0;
        currentFrame = keyFrames.get(0);
    }

    /**
     * Returns the frame for the given state time and stores it as the current frame.
     * 
     * @param stateTime
     *            the time spent in the state represented by this animation.
     * @param times
     *            |times| + 1 frames are used; when times is not positive the index is negated.
     * @param looping
     *            1 stops at the last frame, any other value wraps around.
     * @return the frame of animation for the given state time.
     */
    public a keyFrameAt(float stateTime,int times, int looping) {
    	
     int usedFrames = Math.abs(times) + 1;
     
    	frameIndex = (int) (stateTime / frameDuration);
    	finished = frameIndex >= usedFrames;
    	
        if (looping == 1) {
            frameIndex = Math.min(usedFrames - 1, frameIndex);
        } else {
        	frameIndex = frameIndex % usedFrames;
        }
        
        if (times <= 0) {
			frameIndex = -frameIndex;
		}
        currentFrame = frames.get(frameIndex);
		return currentFrame;
    	
    }
}
