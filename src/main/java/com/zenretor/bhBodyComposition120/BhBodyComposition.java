/*
 * Wraps a native body-composition library through JNI. The class loads the shared library when it
 * is initialized. Callers fill the public input fields on an instance, call getBodyComposition,
 * and then read the public result fields on that same instance. The int that call returns is used
 * as an index into BhErrorType's declared constants. main runs the whole sequence with fixed
 * sample inputs and prints either selected results or a range message for the input that failed.
 */
package com.zenretor.bhBodyComposition120;

/**
 * The static initializer runs once, when the class is first initialized, so the native library is
 * loaded before any instance exists and before either native method is called. If the library
 * cannot be loaded, class initialization fails and nothing here can be used.
 */
public class BhBodyComposition {
	/**
	 * Takes no arguments and returns only an int code, so every input is supplied and every result
	 * is received through this object's public fields. main assigns all of its inputs before
	 * calling it.
	 */
	public native int getBodyComposition();
	public native String getSDKVersion();

	static {
	     //加载动态库
	     System.loadLibrary("bhBodyComposition120");
	}
	
	/**
	 * Input fields. main sets them within the ranges noted there: age 6 to 99, height 90.0 to
	 * 220.0 cm and weight 10.0 to 200.0 kg.
	 */
	public int bhAge;
	public float bhHeightCm;
	public float bhWeightKg; 
	public int bhSex;
	public int bhPeopleType;
	/**
	 * Encoded impedance inputs for five body segments. main prints them as given, while its
	 * impedance error messages print the matching DeCode fields below instead.
	 */
	public float bhZLeftBodyEnCode;
	public float bhZLeftArmEnCode;
	public float bhZRightArmEnCode;
	public float bhZLeftLegEnCode;
	public float bhZRightLegEnCode; 
	 
	
	//out 身體各項解碼阻抗
	public float bhZLeftBodyDeCode;
	public float bhZLeftArmDeCode;
	public float bhZRightArmDeCode;
	public float bhZLeftLegDeCode;
	public float bhZRightLegDeCode; 
	/**
	 * main only reads the fields from here on after getBodyComposition returns. Each int Level
	 * field sits beside float or int boundary fields whose names contain List. main prints those
	 * boundaries as the cut-off between two neighbouring categories, such as under or normal BMI.
	 */
	public int bhBodyAge; 
	public int bhBodyScore; 
	public int bhBodyType;    
	public float bhIdealWeightKg;
	
	public float bhBodyFatKg;
	public float bhBodyFatKgTrunk;
	public float bhBodyFatKgLeftArm;
	public float bhBodyFatKgRightArm;
	public float bhBodyFatKgLeftLeg;
	public float bhBodyFatKgRightLeg;   
		 
	public float bhBMI;
	public int bhBMILevel;
	public float bhBMIListUnderOrNormal;
	public float bhBMIListNormalOrOver;
	public float bhBMIListOverOrObese; 
		
	public float bhMuscleKg;
	public float bhMuscleKgTrunk;
	public float bhMuscleKgLeftArm;
	public float bhMuscleKgRightArm;
	public float bhMuscleKgLeftLeg;
	public float bhMuscleKgRightLeg;  
	public int bhMuscleKgLevel;
	public float bhMuscleKgListUnderOrStandard;
	public float bhMuscleKgListStandardOrExcellent; 

	public float bhSkeletalMuscleKg;
	public int bhSkeletalMuscleKgLevel;
	public float bhSkeletalMuscleKgListUnderOrStandard;
	public float bhSkeletalMuscleKgListStandardOrExcellent;
		  
	public int bhBodyFatRateLevel;
	public float bhBodyFatRateListUnderFatOrStandardMinus;
	public float bhBodyFatRateListStandardMinusOrStandardPlus;
	public float bhBodyFatRateListStandardPlusOrOverFat;
	public float bhBodyFatRateListOverFatOrObese;
	public float bhBodyFatRate;
	public float bhBodyFatRateTrunk;
	public float bhBodyFatRateLeftArm;
	public float bhBodyFatRateRightArm;
	public float bhBodyFatRateLeftLeg;
	public float bhBodyFatRateRightLeg;  
		
	public int bhBodyFatSubCutRateLevel;
	public float bhBodyFatSubCutRateListUnderOrStandard;
	public float bhBodyFatSubCutRateListStandardOrOver;	
	public float bhBodyFatSubCutKg;
	public float bhBodyFatSubCutRate;
		 
	public float bhBoneKg;
	public int bhBoneKgLevel;
	public float bhBoneKgListUnderOrStandard;
	public float bhBoneKgListStandardOrExcellent;
		  
	public float bhMuscleRate;
	public float bhMuscleRateTrunk; 
	public float bhMuscleRateLeftArm;
	public float bhMuscleRateRightArm;
	public float bhMuscleRateLeftLeg;
	public float bhMuscleRateRightLeg;		
		 
	public int bhWaterRateLevel;
	public float bhWaterRateListUnderOrStandard;
	public float bhWaterRateListStandardOrExcellent;
	public float bhWaterRate;
		 
	public float bhProteinRate;
	public int bhProteinRateLevel;
	public float bhProteinRateListUnderOrStandard;
	public float bhProteinRateListStandardOrExcellent;
		 
	public float bhBodyFatFreeMassKg;  
	public int bhBMRLevel;
	public int bhBMRListUnderOrStandard;
	public int bhBMR;

	public int bhVFAL; 
	public int bhVFALListStandardOrAlert;
	public int bhVFALListAlertOrDanger;
	public int bhVFALLevel;

	/**
	 * One int result per activity listed. main never prints them.
	 */
	public int bhAerobic;
	public int bhWalking;
	public int bhGateBall;
	public int bhBicycle;
	public int bhRopeJumping;
	public int bhJogging;
	public int bhTableTennis;
	public int bhBadminton;
	public int bhBasketball;
	public int bhMountainClimbing;
	public int bhSwim;
	public int bhTaekwondo;
	public int bhTennis;
	public int bhGolf;
	public int bhFootball;
	public int bhOrientalFencing;
	public int bhSquash;
	public int bhRacketBall;
	/**
	 * Runs one sample calculation: it sets the inputs, runs the native call, turns the returned
	 * code into an enum constant, and switches on it to print results or a message that states the
	 * allowed range and current value.
	 */
	public static void main(String[] args) { 
		BhBodyComposition bhBodyComposition = new BhBodyComposition();
		int ret; 
		
		bhBodyComposition.bhAge = 50; //[IN] 6~99
		bhBodyComposition.bhHeightCm = 170.0f; // [IN]90.0~220.0
		bhBodyComposition.bhWeightKg =  50.0f; // [IN]10.0~200.0 
		// Sex and user type are stored as enum ordinals, so reordering the constants of BhSex or
		// BhPeopleType changes the integer this object holds for the native call.
		bhBodyComposition.bhSex =  BhSex.MALE.ordinal(); // [IN] ENUM SEX
		bhBodyComposition.bhPeopleType =  BhPeopleType.NORMAL.ordinal(); // [IN] ENUM BhPeopleType 
		// Sample encoded values. The impedance ranges printed by the error cases are shown beside
		// the decoded fields, not beside these numbers.
		bhBodyComposition.bhZLeftBodyEnCode = 235600.0f;//[IN]
		bhBodyComposition.bhZLeftArmEnCode = 235235.0f;//[IN]   
		bhBodyComposition.bhZRightArmEnCode = 2323523.0f;//[IN]  
		bhBodyComposition.bhZLeftLegEnCode = 2323523.0f;//[IN]     
		bhBodyComposition.bhZRightLegEnCode = 2323523.0f;//[IN]     
		BhErrorType error;
		
		ret =bhBodyComposition.getBodyComposition() ; 
		// The return code is used directly as an array index into values(), so a return of 2
		// selects the third declared constant. A code below zero, or equal to or above the number
		// of constants, throws ArrayIndexOutOfBoundsException here.
		error = BhErrorType.values()[ret];
		System.out.println("错误信息：" + error);
		// The version string is printed whatever the error result.
		System.out.println(bhBodyComposition.getSDKVersion());    
		switch (error) {
		case NONE:
			System.out.println("no Error");
			System.out.println("體重(Kg)=" +  bhBodyComposition.bhWeightKg);
			System.out.println("身高(cm)=" +  bhBodyComposition.bhHeightCm);
			System.out.println("年齡(歲)=" +  bhBodyComposition.bhAge);
	        System.out.println("性別=" + bhBodyComposition.bhSex);
	        System.out.println("用戶類型="+ bhBodyComposition.bhPeopleType);
	        
	        System.out.println("加密阻抗-左側全身=" + bhBodyComposition.bhZLeftBodyEnCode);
	        System.out.println("加密阻抗-左手=" + bhBodyComposition.bhZLeftArmEnCode);
	        System.out.println("加密阻抗-右手=" + bhBodyComposition.bhZRightArmEnCode);
	        System.out.println("加密阻抗-左腳=" + bhBodyComposition.bhZLeftLegEnCode);
	        System.out.println("加密阻抗-右腳=" + bhBodyComposition.bhZRightLegEnCode); //in
	        
	    	// Decoded impedances are out values: main fills none of them and only reads them after
	    	// the call.
	    	System.out.println("解密阻抗-左側全身(Ω)=" + bhBodyComposition.bhZLeftBodyDeCode);  //out
		    System.out.println("解密阻抗-左手(Ω)=" + bhBodyComposition.bhZLeftArmDeCode);
		    System.out.println("解密阻抗-右手(Ω)=" + bhBodyComposition.bhZRightArmDeCode);
		    System.out.println("解密阻抗-左腳(Ω)=" + bhBodyComposition.bhZLeftLegDeCode);
		    System.out.println("解密阻抗-右腳(Ω)=" + bhBodyComposition.bhZRightLegDeCode);  //out      
		       
		    System.out.println("身體年齡(歲)=" + bhBodyComposition.bhBodyAge);   
		    System.out.println("身體得分(分)=" + bhBodyComposition.bhBodyScore);  
		    System.out.println("身體類型=" + bhBodyComposition.bhBodyType);  
		    System.out.println("理想體重(kg)=" + bhBodyComposition.bhIdealWeightKg);
		    System.out.println("BMI=" + bhBodyComposition.bhBMI);
		    System.out.println("BMI等级=" + bhBodyComposition.bhBMILevel);  
		    System.out.println("BMI-瘦or普通=" + bhBodyComposition.bhBMIListUnderOrNormal);
		    System.out.println("BMI-普通or偏胖=" + bhBodyComposition.bhBMIListNormalOrOver);
		    System.out.println("BMI-偏胖or肥胖=" + bhBodyComposition.bhBMIListOverOrObese);
		    
		    System.out.println("内脏脂肪等级=" + bhBodyComposition.bhVFAL);  
		    System.out.println("内脏脂肪等级標準=标准or警惕" + bhBodyComposition.bhVFALListStandardOrAlert);
		    System.out.println("内脏脂肪等级標準=警惕or危险" + bhBodyComposition.bhVFALListAlertOrDanger);
		   
		 
			break;
		case AGE:
			System.out.println("AGE 錯誤類型,範圍6~99,當前值" + bhBodyComposition.bhAge);
			break;
		case HEIGHT:
			System.out.println("HEIGHT 錯誤,範圍90~220,當前值" + bhBodyComposition.bhHeightCm);
			break;
		case WEIGHT:
			 
			System.out.println("WEIGHT 錯誤,範圍10.0~200.0,當前值" + bhBodyComposition.bhWeightKg);
			break;
		case SEX:
			System.out.println("SEX 錯誤類型,範圍0~1,當前值" + bhBodyComposition.bhSex);
			break;
		case PEOPLE_TYPE:
			System.out.println("PEOPLE_TYPE 錯誤,範圍0~1" + bhBodyComposition.bhPeopleType);
			break;
		// For impedance errors the message reports the decoded value rather than the encoded
		// input, even though the calculation failed.
		case IMPEDANCE_LEFT_BODY:
			System.out.println("左側全身阻抗錯誤,範圍200~1200,當前值" + bhBodyComposition.bhZLeftBodyDeCode);
			break;
		case IMPEDANCE_LEFT_ARM:
			System.out.println("左手阻抗錯誤,範圍100~600,當前值" + bhBodyComposition.bhZLeftArmDeCode);
			break;
		case IMPEDANCE_RIGHT_ARM:
			System.out.println("右手阻抗錯誤,範圍100~600,當前值" + bhBodyComposition.bhZRightArmDeCode);
			break;
		case IMPEDANCE_LEFT_LEG:
			System.out.println("左腳阻抗錯誤,範圍100~600,當前值" + bhBodyComposition.bhZLeftLegDeCode);
			break;
		case IMPEDANCE_RIGHT_LEG:
			System.out.println("右腳阻抗錯誤,範圍100~600,當前值" + bhBodyComposition.bhZRightLegDeCode);
			break;
		// Any other BhErrorType constant ends here without output.
		default:
			break;
		}
	}
	
}
